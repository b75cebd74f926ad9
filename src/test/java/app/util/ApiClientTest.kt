package app.util

import environment.QaEnvironment
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Prove API client: the finish call's URL, headers, and error statuses as an errors body. */
@RunWith(RobolectricTestRunner::class)
class ApiClientTest {

    /** Each test's Application starts Koin again; the process-wide Koin ends with the test. */
    @org.junit.After
    fun stopContainer() = com.cylanix.container.stopContainer()

    private val seen = mutableListOf<Request>()

    private fun answering(code: Int, body: String) = ApiClient(
        OkHttpClient.Builder().addInterceptor { chain ->
            seen += chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                .code(code).message("status").body(body.toResponseBody()).build()
        }.build()
    )

    @Test
    fun finishCallCarriesQueryAndHeadersAndErrorStatusesBecomeAnErrorsBody() {
        val env = QaEnvironment("api.test", 8443)

        val ok = answering(200, """{"verified":true}""").getJson(env, mapOf("X-Tag" to "t"), linkedMapOf("vfp" to "abc", "r" to "f"))
        assertTrue(ok.getBoolean("verified"))
        assertEquals("https://api.test:8443/mobile-auth/finish?vfp=abc&r=f", seen[0].url.toString())
        assertEquals("t", seen[0].header("X-Tag"))

        // A token holding '+' and '&' reaches the server as it was given.
        answering(200, "{}").getJson(env, null, mapOf("vfp" to "a+b&c"))
        assertEquals("a+b&c", seen[1].url.queryParameter("vfp"))

        val failed = answering(403, "denied").getJson(env, null, null)
        assertEquals("denied", failed.getJSONArray("errors").getJSONObject(0).getString("message"))
    }
}
