package app.chat

import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import com.braze.BrazeUser
import com.braze.ui.UserJavascriptInterfaceBase
import com.braze.ui.actions.brazeactions.steps.AddToSubscriptionGroupStep
import com.braze.ui.actions.brazeactions.steps.RemoveFromSubscriptionGroupStep
import com.cylanix.coremodules.webview.CoreWebView

import app.links.UrlClickSpan
import androidx.compose.ui.semantics.contentDescription
import app.webview2.CoreWebViewConfig

import webview2.NavAction

/**
 * Single-argument action over a captured string; [kind] selects which action runs.
 */
class ActionLambda(val value: String, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        // The expected arg type depends on kind: Context for 0, BrazeUser for 1–10, 16 and 17,
        // SemanticsPropertyReceiver for 11–15, and TextView otherwise. A mismatch throws
        // ClassCastException.
        return when (kind) {
            0 -> {
                // value is loaded as the web view source, and links navigate inline. The view is
                // returned to the caller.
                val view = CoreWebView(arg as Context)
                view.setConfig(CoreWebViewConfig(navAction = NavAction.INLINE))
                view.setSource(value)
                view
            }
            1 -> UserJavascriptInterfaceBase.D(value, arg as BrazeUser)
            2 -> UserJavascriptInterfaceBase.u(value, arg as BrazeUser)
            3 -> UserJavascriptInterfaceBase.x(value, arg as BrazeUser)
            4 -> UserJavascriptInterfaceBase.k(value, arg as BrazeUser)
            5 -> UserJavascriptInterfaceBase.r(value, arg as BrazeUser)
            6 -> UserJavascriptInterfaceBase.z(value, arg as BrazeUser)
            7 -> UserJavascriptInterfaceBase.G(value, arg as BrazeUser)
            8 -> UserJavascriptInterfaceBase.c(value, arg as BrazeUser)
            9 -> UserJavascriptInterfaceBase.B(value, arg as BrazeUser)
            10 -> UserJavascriptInterfaceBase.n(value, arg as BrazeUser)
            11 -> {
                val receiver = arg as SemanticsPropertyReceiver
                receiver.contentDescription = value
                Unit
            }
            12 -> {
                val receiver = arg as SemanticsPropertyReceiver
                receiver.contentDescription = value
                Unit
            }
            13 -> {
                val receiver = arg as SemanticsPropertyReceiver
                receiver.contentDescription = value
                Unit
            }
            14 -> {
                val receiver = arg as SemanticsPropertyReceiver
                if (value != null) {
                    receiver.contentDescription = value
                }
                Unit
            }
            15 -> {
                val receiver = arg as SemanticsPropertyReceiver
                receiver.contentDescription = value
                Unit
            }
            16 -> AddToSubscriptionGroupStep.a(value, arg as BrazeUser)
            17 -> RemoveFromSubscriptionGroupStep.a(value, arg as BrazeUser)
            else -> {
                val view = arg as TextView
                // Newlines become <br> because HTML parsing collapses them. Flag 0 is
                // FROM_HTML_MODE_LEGACY.
                view.text = Html.fromHtml(value.replace("\n", "<br>"), 0)
                view.movementMethod = LinkMovementMethod.getInstance()
                // The text is copied into a Spannable so its spans can be replaced.
                val spannable = Spannable.Factory.getInstance().newSpannable(view.text)
                // Replace each plain URLSpan with the app's own link span
                for (span in spannable.getSpans(0, spannable.length, URLSpan::class.java)) {
                    val spanStart = spannable.getSpanStart(span)
                    val spanEnd = spannable.getSpanEnd(span)
                    // The original span is removed first so only UrlClickSpan handles the click on
                    // that range.
                    spannable.removeSpan(span)
                    val url = span.url
                    // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is
                    // not linked.
                    spannable.setSpan(UrlClickSpan(url), spanStart, spanEnd, 33)
                }
                // Reassigning the text is what makes the view show the replaced spans.
                view.text = spannable
                Unit
            }
        }
    }
}
