package app.garlatia

import android.content.Context
import app.domain.ICoreConfig as CoreConfig
import app.shared.defaults.GetProductNameUseCase
import com.cylanix.libs.salesforcelibrary.domain.SalesforceConfig
import ioc.CoreIoC
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class GarlaTiaManager(
    val lifecycleScope: CoroutineScope,
    val defaultScope: CoroutineScope,
    val ioc: CoreIoC,
    val chatService: GarlaTiaService,
    val context: Context,
    val config: SalesforceConfig,
    val getProductNameUseCase: GetProductNameUseCase,
) : ChatManager {

    /**
     * Reads the context from the CoreConfig in the IoC container, not the constructor's context.
     * Throws IllegalArgumentException when neither a CoreConfig nor its context is available.
     */
    @JvmName("getConfigContext")
    fun getContext(): Context {
        return ioc.resolve(CoreConfig::class.java)?.context
            ?: throw IllegalArgumentException("CoreConfig context is not set")
    }

    /** The CoreIoC the chat resolves its services on (ioc). */
    val coreIoC: CoreIoC get() = ioc

    /** The scope a message is delivered in (defaultScope). */
    val coroutineScope: CoroutineScope get() = defaultScope

    /**
     * Delivers [message] to the chat: [chatService] (null when none is registered: nothing is
     * delivered) opens the chat with it; [ref] then holds the message delivered.
     */
    suspend fun deliverMessage(ref: Ref.ObjectRef<Any?>, chatService: GarlaTiaService?, message: String) {
        if (chatService == null) return
        chatService.openChat(message)
        ref.element = message
    }
}
