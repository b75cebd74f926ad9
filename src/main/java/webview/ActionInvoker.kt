/*
 * Runs one of three callback bodies behind a single one-argument function, picking the body by the
 * integer tag fixed at construction. The five untyped slots are cast to whatever that branch
 * needs, so a caller must pass arguments in the order and types that branch expects, or invoke
 * throws ClassCastException.
 */
package webview

import androidx.compose.ui.unit.LayoutDirection

import app.ui2.IndexedConsumer as CallbackAdapter
import com.braze.enums.CardKey
import com.braze.storage.ICardStorageProvider
import com.cylanix.coremodules.webview.CoreWebView
import auth.ErrorCallback as ErrorHandlerAdapter
import auth.AuthManager as IdentityVerificationBridge
import app.prove.ProveCallback as VerificationListener
import androidx.compose.foundation.layout.PaddingValues as ContentPadding
import java.lang.Math as Rounding
import app.util.ApiClient as VerificationRepository
import session.prefill.PrefillRequest

import java.io.IOException

import org.json.JSONArray
import org.json.JSONObject

class ActionInvoker : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val onSuccess = action as Function1<String, Unit>
            val cookies = value as ContentPadding
            val onError = handler as Function2<CoreWebView, WebViewInsets, Unit>
            val client = view as CoreWebView
            val layoutDirection = extra as LayoutDirection

            // The incoming string is handed on before any padding is read, so this callback has
            // already run even if the inset steps below fail.
            onSuccess(p1 as String)

            // Each side is rounded to the nearest whole number, for example 12.5 becomes 13 and
            // 12.4 becomes 12; left and right depend on the layout direction.
            val statusBar = Rounding.round(cookies.calculateLeftPadding(layoutDirection).value)

            val navigationBar = Rounding.round(cookies.calculateRightPadding(layoutDirection).value)

            val navBar = Rounding.round(cookies.calculateTopPadding().value)

            val leftBottom = Rounding.round(cookies.calculateBottomPadding().value)

            // WebViewInsets receives the sides in the order left, top, right, bottom, whatever the
            // local names suggest.
            onError(
                client, WebViewInsets(
                    statusBar, navBar, navigationBar, leftBottom
                )
            )
            Unit
        }

        1 -> bo.app.v2.a(
            action as CardKey.Provider,
            value as bo.app.g7,
            handler as ICardStorageProvider<*>,
            view as bo.app.k7,
            extra as JSONArray,
            p1
        )

        else -> {
            // Any tag other than 0 or 1 ends up in this branch.
            val signSandboxReq = action as IdentityVerificationBridge
            val code = value as String
            val bundle = handler as Map<String, String>
            val cookies = view as VerificationListener
            val listener = extra as VerificationListener

            // getString throws JSONException when the key is missing, and nothing below catches
            // it.
            val mobileNumber = (p1 as JSONObject).getString("mobileNumber")
            val verifier = PrefillRequest.lazyInstance
            val onError = ErrorHandlerAdapter(cookies, 1)
            val onSuccess = CallbackAdapter(listener, 29)
            val repository = verifier.value
            try {
                // Only IOException becomes an error callback; any other exception from
                // buildPrefill propagates out of invoke.
                onSuccess(repository.buildPrefill(mobileNumber, code, bundle))
            } catch (e: IOException) {
                onError(VerificationRepository.toErrorJson(e))
            }
            Unit
        }
    }

    /**
     * Selects the branch in invoke and is set only by the constructor.
     */
    private val kind: Int
    private val action: Any?
    private val value: Any?
    private val handler: Any?
    private val view: Any?
    private val extra: Any?

    constructor(
        action: Any?,
        value: Any?,
        handler: Any?,
        view: Any?,
        extra: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.action = action
        this.value = value
        this.handler = handler
        this.view = view
        this.extra = extra
    }

}
