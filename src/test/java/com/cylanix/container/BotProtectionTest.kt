package com.cylanix.container

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di2.ProviderFactory
import ioc.ServiceRegistry
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Bot protection: the start initializes the EvreRen wrapper as ICorePx; the OkHttp interceptor that the
 * provider (kind 12) builds from it sends a request on with the SDK's headers, and a 403 that the SDK shows no
 * challenge for comes back to the caller unchanged, its body still readable. No request leaves the process: the last
 * interceptor answers in place of the server.
 */
@RunWith(RobolectricTestRunner::class)
class BotProtectionTest {

    @org.junit.After
    fun stopContainer() = com.cylanix.container.stopContainer()

    @Test
    fun blockedResponseWithoutChallengePassesThrough() {
        ApplicationProvider.getApplicationContext<ContainerApplication>()
        shadowOf(Looper.getMainLooper()).idle()
        val interceptor = ProviderFactory(null, { ServiceRegistry.instance }, 12).get() as Interceptor
        val sent = mutableListOf<Request>()
        val client = OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor { chain ->
            sent += chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(403).message("Forbidden")
                .body("{\"appId\":\"PX_APP_ID_1\",\"blockScript\":\"/captcha.js\"}".toResponseBody()).build()
        }.build()

        val response = client.newCall(Request.Builder().url("https://brand-one.example/api/bets?id=7").build()).execute()

        assertEquals(1, sent.size)
        assertEquals("https://brand-one.example/api/bets?id=7", sent[0].url.toString())
        assertEquals(403, response.code)
        assertEquals("{\"appId\":\"PX_APP_ID_1\",\"blockScript\":\"/captcha.js\"}", response.body!!.string())
    }
}
