package app.garlatia

import android.content.Context
import app.domain.ICoreConfig as CoreConfig
import app.shared.defaults.GetProductNameUseCase
import com.cylanix.libs.salesforcelibrary.domain.SalesforceConfig
import ioc.CoreIoC
import kotlinx.coroutines.CoroutineScope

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
    fun getContext(): Context {
        return ioc.resolve(CoreConfig::class.java)?.context
            ?: throw IllegalArgumentException("CoreConfig context is not set")
    }
}
