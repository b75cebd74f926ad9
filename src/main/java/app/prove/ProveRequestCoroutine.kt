/*
 * Starts one Prove flow for a web-view request and settles the caller's deferred through
 * ProveCallback. The requested path picks the flow: mobile auth uses callback types 0 and 1, and
 * prefill uses types 2 and 3. Any other path does nothing and leaves the deferred pending. Both
 * flows need a context on the config, start the manager first and only then register the
 * completion handlers.
 */
package app.prove

import app.config4.LambdaAdapter
import app.ui2.IndexedConsumer as MultiLambda
import auth.ErrorCallback
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject
import webview.ActionInvoker
import webview2.WebViewApi
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException

class ProveRequestCoroutine(
    private val prefillPath: String,
    private val plugin: ProvePlugin,
    private val coreWebView: WebViewApi,
    private val ssn: String?,
    private val callback: CompletableDeferred<String>?
) {
    fun run() {
        val proveUseCase = plugin.proveUseCase
        val mobileAuthPath = plugin.mobileAuthPath
        val path = prefillPath
        val webView = coreWebView
        val callback = callback
        if (path == mobileAuthPath) {
            val onSuccess = ProveCallback(callback, 0)
            val onFailure = ProveCallback(callback, 1)
            val manager = proveUseCase.proveManager
            // A missing context throws here instead of settling the deferred.
            val context = proveUseCase.getConfig().context
                ?: throw IllegalArgumentException("Please ensure that context is set on ICoreConfig")
            manager.start(
                WeakReference(context),
                proveUseCase.buildAuthHeaders(webView),
                proveUseCase.resolveTarget()
            )
            manager.whenDone(MultiLambda(onFailure, 28), LambdaAdapter(proveUseCase, onSuccess, onFailure))
        } else if (path == plugin.prefillPath) {
            val ssn = ssn?.takeIf { it.isNotBlank() }
            // Text that is not a JSON object makes this constructor throw, and run does not catch
            // it; null or blank text skips parsing.
            val payload = ssn?.let { JSONObject(it) }
            // A missing or unreadable "ssn" entry yields null instead of an exception
            val accountSSN = payload?.let { runCatching { it.getString("ssn") }.getOrNull() }
            // Example: {"ssn":"abc"} goes on with "abc", while {} or {"ssn":" "} cancels the
            // deferred and starts nothing.
            if (accountSSN == null || accountSSN.isBlank()) {
                callback?.cancel(CancellationException("Payload does not include ssn"))
                return
            }
            val onSuccess = ProveCallback(callback, 2)
            val onFailure = ProveCallback(callback, 3)
            val manager = proveUseCase.proveManager
            val context = proveUseCase.getConfig().context
                ?: throw IllegalArgumentException("Please ensure that context is set on ICoreConfig")
            val weakContext = WeakReference(context)
            // The same headers feed both the start call and the success handler, which also
            // receives the SSN.
            val headers = proveUseCase.buildAuthHeaders(webView)
            manager.start(weakContext, headers, proveUseCase.resolveTarget())
            manager.whenDone(
                onFailure = ErrorCallback(onFailure, 0),
                onSuccess = ActionInvoker(proveUseCase, accountSSN, headers, onFailure, onSuccess, 2)
            )
        }
    }
}
