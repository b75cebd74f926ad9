package com.cylanix.container

import android.content.Context
import android.os.Looper
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.dispatch3.OkCallback
import app.messaging.ConnectionManager
import app.messaging.PushApi
import app.messaging.RegisterOnServerHandler
import com.sun.net.httpserver.HttpServer
import com.cylanix.container.webview.WebViewActivity
import ie.imobile.extremepush.ui.InboxActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.net.InetSocketAddress
import java.time.Duration
import java.util.Collections
import java.util.concurrent.LinkedBlockingQueue

/**
 * The notifications plug-in and the push and inbox facade behind it, as the start wires them: page
 * messages on "cylanix/umnotifications/plugin" reach UmNotifications, which works on the push SDK's connector and
 * its stored settings ("push_settings").
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsPluginTest {

    private lateinit var application: ContainerApplication
    private lateinit var activity: WebViewActivity
    private lateinit var web: WebView

    @org.junit.After
    fun stopContainer() = com.cylanix.container.stopContainer()

    @Before
    fun start() {
        application = ApplicationProvider.getApplicationContext()
        activity = launchWebViewActivity()
        web = findWebView(activity.window.decorView)!!
    }

    private fun send(method: String, params: String, callbackId: String) =
        sendPageMessage(web, "cylanix/umnotifications/plugin", method, params, callbackId)

    private val pushSettings get() = application.getSharedPreferences("push_settings", Context.MODE_PRIVATE)

    @Test
    fun setUserReachesThePushSdk() {
        assertTrue(send("setUser", "{\"userId\":\"u7\"}", "u").contains("true"))
        assertEquals("u7", pushSettings.getString("SHARED_USER_ID", null))
    }

    @Test
    fun notificationPermissionIsAskedOfTheActivityInFront() {
        assertTrue(send("requestNotificationsPermissions", "{}", "p").contains("true"))
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains("android.permission.POST_NOTIFICATIONS"))
    }

    @Test
    fun emailOfAnotherFormIsRefused() {
        assertTrue(send("setEmail", "{\"email\":\"not-an-email\"}", "e").contains("false"))
    }

    @Test
    fun inboxCountsItsBadgeAndOpensOverTheActivityInFront() {
        pushSettings.edit().putInt("SHARED_INBOX_BADGE", 3).commit()
        assertEquals("coreWebView.private.resolvePromise(\"c\", true, \"3\")", send("getInboxCount", "{}", "c"))
        assertTrue(send("openInbox", "{}", "o").contains("true"))
        assertEquals(InboxActivity::class.java.name, shadowOf(application).nextStartedActivity.component!!.className)
    }

    /** With XP_URL at a server on this machine, the start hands it to the push SDK: a valid email reaches it and is answered. */
    @Test
    @Config(application = PushServerApplication::class)
    fun xpUrlTakesThePageCallsToItsServer() {
        val app = application as PushServerApplication
        try {
            assertTrue(send("setEmail", "{\"email\":\"a@example.com\"}", "e").contains("true"))
            assertTrue(app.seen.poll()!!.startsWith("/push/api/userUpdate "))
            // A registration answer without a domain (the server's {"code":200}) leaves the saved server URL as it is.
            PushApi.sendRegistration(app, OkCallback(app, RegisterOnServerHandler(app)))
            repeat(100) { if (!pushSettings.contains("SHARED_PROPERTY_DEVICE_KEY")) Thread.sleep(20) }
            assertEquals("http://127.0.0.1:${app.server.address.port}", pushSettings.getString("server_url", null))
        } finally {
            app.server.stop(0)
        }
    }

    /**
     * The push SDK's requests go to the server of its settings ("server_url"), here one on this machine (set after an
     * email that, with no server URL yet, could not be sent): a user
     * attribute is answered once the server accepts it, events and inbox actions are sent, a custom attribute is kept
     * for the device's metadata, and the inbox list's messages come back to the page.
     */
    @Test
    fun pageCallsReachThePushServer() {
        val seen = Collections.synchronizedList(mutableListOf<String>())
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/push/api/") { exchange ->
            seen.add(exchange.requestURI.path + " " + exchange.requestBody.readBytes().decodeToString())
            val body = (if (exchange.requestURI.path.endsWith("/inboxMessageList")) """{"messages":[{"id":"m1","title":"Boost"}]}"""
                else """{"code":200}""").toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            // Without a server URL (the default) a valid email can't be sent: it gets no answer, and what follows is answered.
            postPageMessage(web, "cylanix/umnotifications/plugin", "setEmail", "{\"email\":\"a@example.com\"}", "e")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(300)
            pushSettings.edit().putString("server_url", "http://127.0.0.1:${server.address.port}").commit()
            assertTrue(send("setWhatsappNumber", "{\"whatsappNumber\":\"5550100123\"}", "w").contains("true"))
            assertTrue(send("setSmsSubscription", "{\"smsSubscription\":true}", "s").contains("true"))
            // A zone name without a region, like UTC, is a valid time zone.
            assertTrue(send("setTimezone", "{\"timezone\":\"UTC\"}", "z").contains("true"))
            assertTrue(send("setCustomUserAttributes", "{\"key\":\"tier\",\"value\":\"gold\"}", "a").contains("true"))
            assertTrue(send("logEvent", "{\"key\":\"bet\",\"value\":{\"stake\":\"5\"}}", "l").contains("true"))
            assertTrue(send("markInboxItemAsRead", "{\"id\":\"m1\"}", "r").contains("true"))
            assertTrue(send("markInboxItemAsClicked", "{\"id\":\"m1\"}", "k").contains("true"))
            val inbox = send("getInboxMessages", "{\"limit\":5}", "i")
            assertTrue(inbox, inbox.contains("true") && inbox.contains("m1") && inbox.contains("Boost"))

            assertEquals("gold", ConnectionManager.getInstance().attributes.values["tier"])
            val expected = listOf("/userUpdate" to "\"whatsapp_number\":\"5550100123\"", "/userUpdate" to "\"sms_subscription\":true",
                "/eventHit" to "\"event\":\"bet\",\"value\":{\"stake\":\"5\"}", "/inboxMessageActionsHit" to "\"key\":\"m1\",\"open\":0",
                "/inboxMessageActionsHit" to "\"key\":\"m1\",\"open\":1", "/inboxMessageList" to "\"limit\":5")
            fun missing() = expected.filter { (path, body) -> seen.none { it.startsWith("/push/api$path ") && it.contains(body) } }
            repeat(50) { if (missing().isNotEmpty()) Thread.sleep(50) }
            assertEquals("requests: $seen", emptyList<Pair<String, String>>(), missing())
        } finally {
            server.stop(0)
        }
    }
}

/**
 * The start with XP_URL at [server], a server on this machine that answers each request as accepted and keeps its path
 * and body in [seen]: the start registers its lifecycle listeners after Koin has loaded container.properties and before
 * it sets the push SDK up, and the property is set then.
 */
class PushServerApplication : TestContainerApplication() {
    val seen = LinkedBlockingQueue<String>()
    val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/push/api/") { exchange ->
            seen += exchange.requestURI.path + " " + exchange.requestBody.readBytes().decodeToString()
            val body = """{"code":200}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    override fun registerActivityLifecycleCallbacks(callback: ActivityLifecycleCallbacks?) {
        GlobalContext.getOrNull()?.setProperty("XP_URL", "http://127.0.0.1:${server.address.port}")
        super.registerActivityLifecycleCallbacks(callback)
    }
}
