/*
 * Holds the shared dependencies of the payment web flow and opens a provider's payment widget.
 * handlers maps each payment method name to an AchLaunchHandler, which calls openPayment.
 * openPayment picks the URL and passes it to the provider's launcher. lazyState builds the
 * ModalPresenter on first use, and getJsonString reads string fields from bridge payloads.
 */
package app.payment.webflow

import android.content.Context
import android.net.Uri
import app.prove.ExternalUrlPresenter as IExternalUrlPresenter
import app.deeplink2.CustomTabsHelper
import app.deeplink2.DeepLink2 as DeepLink
import app.deeplink2.PaymentProvider
import app.di.PaymentDependencyProvider
import app.domain.IAppDomain
import ioc.CoreIoC as ICoreIoC
import app.extensions.optStringOrNull as stringOrNull
import com.cylanix.coremodules.webview.CoreWebView
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject
import java.net.URI

class PaymentFlow(
    val coreIoC: ICoreIoC,
    val dependencyProvider: PaymentDependencyProvider = PaymentDependencyProvider,
    val coreWebViewFactory: (Context) -> CoreWebView,
    val externalUrlPresenter: IExternalUrlPresenter,
    val uriProvider: (String) -> Uri = { Uri.parse(it) },
    val customTabsHelper: CustomTabsHelper = CustomTabsHelper(),
) {
    // Read once, at construction, unlike buildUrl, which reads the schema on each call; a null
    // schema gives an empty string.
    val baseUrl: String = coreIoC.resolve(IAppDomain::class.java)?.appSchema?.trim().orEmpty()

    val handlers: Map<String, (CompletableDeferred<Any?>?, String?, Context) -> Unit> = mapOf(
        "payment/PAY_WITH_MY_BANK_ACH" to AchLaunchHandler(flow = this, kind = 0),
        "payment/INTERCHECKS_ACH" to AchLaunchHandler(flow = this, kind = 1),
    )

    val lazyState = lazy { ModalPresenter(coreIoC, this) }

    /** Makes the wallet event logger of a context (the Interchecks custom tab's session logs with it). */
    val loggerFactory: WalletLoggerFactory = WalletLoggerFactory(coreIoC)

    fun buildUrl(provider: PaymentProvider): String {
        val schema = coreIoC.resolve(IAppDomain::class.java)?.appSchema?.trim().orEmpty()
        val deepLink = DeepLink(schema)
        deepLink.paymentType = provider.apiValue
        return deepLink.toString()
    }

    /**
     * Opens the payment widget from the payload's "widgetURL", falling back to the
     * provider's deep link when that URL is missing or not http(s).
     */
    fun openPayment(
        deferred: CompletableDeferred<Any?>,
        action: String?,
        ctx: Context,
        provider: PaymentProvider,
        onUriBack: (Context, String) -> Unit,
    ) {
        // A null payload completes the deferred exceptionally instead of opening anything.
        // openPayment itself never completes the deferred for a non-null payload.
        action?.let { payload ->
            var widgetUrl: String? = getJsonString(payload, "widgetURL")
            widgetUrl = if (widgetUrl != null) {
                val isValid = try {
                    URI(widgetUrl).scheme in listOf("http", "https")
                } catch (t: Throwable) {
                    false
                }
                if (isValid) widgetUrl else null
            } else null
            widgetUrl = widgetUrl ?: buildUrl(provider)
            onUriBack(ctx, widgetUrl)
        } ?: deferred.completeExceptionally(Exception("Payload is null"))
    }

    companion object {
        /**
         * Returns null for a null or blank string, for text that is not a JSON object and for any
         * parse error. Otherwise it returns the optStringOrNull result for the key.
         */
        fun getJsonString(json: String?, key: String): String? {
            return json?.takeIf { it.isNotBlank() }?.let { jsonString ->
                try {
                    stringOrNull(key, JSONObject(jsonString))
                } catch (t: Throwable) {
                    null
                }
            }
        }
    }
}
