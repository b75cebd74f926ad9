package app.payment.webflow

import android.content.Context
import app.coroutines.WalletEventLogger
import app.resources.ResourceProvider
import ioc.CoreIoC

/** Makes a wallet event logger ([WalletEventLogger]) over a context's resources, on [coreIoC]. */
class WalletLoggerFactory(private val coreIoC: CoreIoC) {
    fun create(context: Context): WalletEventLogger = WalletEventLogger(coreIoC, ResourceProvider(context))
}
