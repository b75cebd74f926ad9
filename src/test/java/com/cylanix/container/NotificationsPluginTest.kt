package com.cylanix.container

import android.content.Context
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.cylanix.container.webview.WebViewActivity
import ie.imobile.extremepush.ui.InboxActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The notifications plug-in (job B9) and the push and inbox facade behind it (D4), as the start wires them: page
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
}
