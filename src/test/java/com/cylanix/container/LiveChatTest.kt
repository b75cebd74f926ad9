package com.cylanix.container

import android.os.Looper
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.garlatia.GarlaTiaManager
import app.garlatia.GarlaTiaService
import app.garlatia.SessionStateListenerImpl
import app.modal2.ModalPresenter
import com.salesforce.android.chat.core.model.ChatEndReason
import com.salesforce.android.chat.core.model.ChatSessionState
import ioc.ServiceRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The live chat: the page's open-chat link is kept out of the web view by the chat plug-in that the start
 * adds, and the chat session starts over the activity with the account's pre-chat data; a second link during the chat
 * starts no other session, and a chat that an agent ends after connecting offers to rejoin.
 */
@RunWith(RobolectricTestRunner::class)
class LiveChatTest {

    private lateinit var application: ContainerApplication
    private lateinit var web: WebView
    private lateinit var chatService: GarlaTiaService

    @org.junit.After
    fun stop() = com.cylanix.container.stopContainer()

    @Before
    fun start() {
        application = ApplicationProvider.getApplicationContext()
        web = launchWebView()
        chatService = ServiceRegistry.instance.resolve(GarlaTiaService::class.java)!!
    }

    /** Runs the main looper until the chat service holds a client (the account check runs off the main thread). */
    private fun awaitClient() {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (chatService.chatClient != null) return
            Thread.sleep(20)
        }
    }

    /** The page follows the open-chat link; the web view must not load it. */
    private fun pageOpensChat() {
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "sportsbook-action://open_chat"))
        awaitClient()
    }

    @Test
    fun openChatLinkStartsTheChatWithThePreChatData() {
        pageOpensChat()
        val client = chatService.chatClient!!
        assertEquals(ChatSessionState.Connecting, client.currentSessionState)
        assertTrue(chatService.callbackReference!!.chatManager is GarlaTiaManager)
        val data = client.configuration.chatConfiguration.chatUserData.associate { it.agentLabel to it.value }
        assertEquals("Not logged in", data["AccountNumber"])
        assertEquals("Unauthenticated", data["Authentication"])
        assertEquals("Sportsbook", data["Product"])
        assertEquals("", data["FirstName"])
        assertTrue("${data["Subject"]}", (data["Subject"] as String).startsWith("Android Chat Session - Not logged in - "))
    }

    @Test
    fun openChatLinkDuringTheChatStartsNoOtherSession() {
        pageOpensChat()
        val client = chatService.chatClient
        val holder = chatService.callbackReference
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "sportsbook-action://open_chat"))
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        assertSame(client, chatService.chatClient)
        assertSame(holder, chatService.callbackReference)
    }

    @Test
    fun chatEndedByTheAgentOffersRejoinOnlyAfterConnecting() {
        pageOpensChat()
        val listener = SessionStateListenerImpl(chatService)
        listener.onSessionEnded(ChatEndReason.TIMEOUT)
        assertTrue(chatService.chatClient != null)

        listener.onSessionStateChange(ChatSessionState.Connected)
        val client = chatService.chatClient
        listener.onSessionEnded(ChatEndReason.PARTICIPANT_LEFT)
        assertNull(chatService.chatClient)
        val alert = generateSequence { shadowOf(application).nextStartedActivity }
            .first { it.component!!.className.endsWith("AlertActivity") }
        val config = (ServiceRegistry.instance.resolve(ModalPresenter::class.java)!!).alertConfigs[alert.getStringExtra("UUID_KEY")]!!
        assertEquals("Chat available", config.titleText)

        config.defaultAction.action()
        awaitClient()
        assertNotSame(client, chatService.chatClient)
        assertEquals(ChatSessionState.Connecting, chatService.chatClient!!.currentSessionState)
    }
}
