/*
 * Collects small factories that capture their arguments now and return a lambda that does the work
 * later, on a flow result, a JSON scope, a web view, a Braze user or a log record. Nothing here
 * has side effects until the returned lambda is called. onIncodeResult completes the deferred
 * before it asks onFinished for the callback, so the callback is read at result time and may still
 * be null then.
 */
package app.config4

import android.content.Context
import android.webkit.WebView

import app.telemetry.SdkHelper
import app.domain.AppDomain
import app.domain.ICoreConfig
import app.deeplink2.FailureReason
import app.bridge.JsonDslScope as JsonScope
import app.deeplink2.PaymentProvider
import kotlinx.coroutines.CompletableDeferred as Deferred2
import app.ui.helpers.normalizeJsonObject
import app.webview2.CoreWebViewConfig
import analytics.event.LogRecord
import io.sentry.android.core.C_2

import com.braze.BrazeUser
import com.braze.enums.Month
import com.braze.ui.UserJavascriptInterfaceBase
import com.cylanix.coremodules.webview.CoreWebView

import kotlin.reflect.KProperty1
import kotlin.reflect.full.declaredMemberProperties
import kotlin.reflect.jvm.isAccessible

import org.json.JSONObject

import webview.BackNavigation
import webview.WebNavigation

import app.core.AuthMode as NavAction

public object ComposeUtils {
    /**
     * Completes the deferred with the serialized result, then runs the callback currently held by [onFinished].
     */
    public fun onIncodeResult(
        deferred: Deferred2<String>?,
        onFinished: () -> (() -> Unit)?
    ): (NamedValue) -> Unit = { result ->
        deferred?.complete(result.getName())
        onFinished()?.invoke()
    }

    /**
     * Writes the failure reason into the JSON scope
     * @param status The failure status
     * @param paymentProvider The payment provider
     * @param error The error String
     */
    public fun failureReasonToJson(
        status: FailureReason,
        paymentProvider: PaymentProvider?,
        error: String?
    ): JsonScope.() -> Unit = {
        json.put("status", status.code)
        paymentProvider?.let {
            // When paymentProvider is null the key is not written at all, while "error" is written
            // even when error is null.
            json.put("paymentProvider", it.name)
        }
        json.put("error", error)
    }

    /**
     * The returned handler acts only for BackNavigation.WebView; for any other navigation neither
     * callback runs.
     */
    public fun handleBackNavigation(navigation: WebNavigation, goBack: () -> Unit, onFallback: () -> Unit): (CoreWebView) -> Unit = handler@ { webView ->
        if (navigation is BackNavigation.WebView) {
            // Reads the wrapped WebView through reflection
            val webViewProperty = webView::class.declaredMemberProperties
                .find { it.name == "webView" } as? KProperty1<Any, *>
            // The property may be private, and Kotlin reflection refuses to read a private
            // property unless it is made accessible first.
            webViewProperty?.isAccessible = true

            // If no "webView" property exists or it holds something other than an android WebView,
            // the handler returns and neither callback runs.
            val realWebView = webViewProperty?.get(webView) as? WebView ?: return@handler

            // goBack runs before the page history moves; with no history onFallback runs and the
            // WebView is left as it is.
            if (realWebView.canGoBack()) {
                goBack()
                realWebView.goBack()
            } else {
                onFallback()
            }
        }
    }

    /**
     * The cast throws ClassCastException when webViewFactory is not a C_2. An explicit appDomain
     * wins; otherwise ICoreConfig must be registered or IllegalArgumentException is thrown, and
     * the domain can still be null when no value is buffered.
     */
    public fun buildWebView(sdkHelper: SdkHelper, source: String, appDomain: AppDomain?): (Context) -> CoreWebView = { context ->
        val webView = when ((sdkHelper.webViewFactory as C_2).a) {
            8 -> {
                CoreWebView(context)
            }
            else -> CoreWebView(context)
        }

        webView.setSource(source)
        val domain: AppDomain? = appDomain ?: (sdkHelper.coreIoC.resolve(ICoreConfig::class.java)
            ?: throw kotlin.IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")).firstBufferedValue()?.appDomain
        webView.setConfig(CoreWebViewConfig(authMode = NavAction.STOP, appDomain = domain))

        webView
    }

    /**
     * The values are captured now and applied when the returned lambda gets a user, which returns
     * the setter's result.
     */
    public fun setDateOfBirth(year: Int, month: Month, day: Int): (BrazeUser) -> Any? = { user ->
        user.setDateOfBirth(year, month, day)
    }

    /**
     * Same deferred pattern as setDateOfBirth, storing a latitude and longitude pair under key.
     */
    public fun setLocationAttribute(key: String, latitude: Double, longitude: Double): (BrazeUser) -> Any? = { user ->
        user.setLocationCustomAttribute(key, latitude, longitude)
    }

    public fun onLogEvent(tag: String, json: JSONObject, nameSpace: String): LogRecord.() -> Unit {
        return {
            // The explicit this is needed because the parameter tag shadows the record's property
            // of the same name.
            this.tag = tag
            message = normalizeJsonObject(json).toString()
            source = nameSpace
        }
    }
}
