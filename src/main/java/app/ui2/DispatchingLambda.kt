package app.ui2

import android.app.Activity
import androidx.compose.runtime.Composer
import app.compose.ComposeNodeUtils
import app.compose.util.ComposeUtils
import app.dispatch3.ChatSessionHolder
import app.games.category.GameCategory
import app.garlatia.GarlaTiaService
import app.garlatia.SessionInfoListenerImpl
import app.garlatia.SessionStateListenerImpl
import com.salesforce.android.chat.ui.ChatUIClient
import responses.ResponseContent

/**
 * Restart lambdas merged into one class, with the live chat's client handler. Kind 6
 * (ComposeUtils.BrandedResponseContent): when its scope is invalidated, the branded response is
 * composed again with the same arguments, the caller's changed bits plus the forcing bit.
 * Kind 0 (ChatLauncherCoroutine, through a ResultHandlerAdapter): the chat client made for the
 * activity (second) is kept by the chat service (first), which hears its session's state; the
 * session holder (third) gets the session's id, and the client starts the chat session.
 */
class DispatchingLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val changed: Int,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Unit> {

    /** The chat client's handler (kind 0). */
    constructor(chatService: GarlaTiaService, activity: Activity, sessionHolder: ChatSessionHolder) :
        this(chatService, activity, sessionHolder, 0, 0)

    override fun invoke(composer: Any?, result: Any?) {
        if (kind == 0) {
            val client = result as ChatUIClient
            val chatService = first as GarlaTiaService
            chatService.chatClient = client
            client.addSessionStateListener(SessionStateListenerImpl(chatService))
            client.addSessionInfoListener(SessionInfoListenerImpl(third as ChatSessionHolder))
            client.startChatSession(second as Activity)
            return
        }
        ComposeUtils.BrandedResponseContent(
            first as GameCategory,
            second as ResponseContent,
            third as Function1<*, *>,
            composer as Composer,
            ComposeNodeUtils.updateChangedFlags(changed or 1),
        )
    }
}
