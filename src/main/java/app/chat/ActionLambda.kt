/*
 * Wraps one string and, when invoked with a single argument, uses that string according to kind.
 * It can build a web view whose source is the string, write one BrazeUser attribute or
 * subscription group, set a Compose semantics content description, or render the string as HTML
 * with clickable links in a TextView. ChatMessageCoroutine passes an instance with kind 0 as modal
 * content, so the presenter supplies the Context. The type the argument must have depends on kind,
 * and a mismatch throws ClassCastException.
 */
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

import app.core.AuthMode

/**
 * Single-argument action over a captured string; [kind] selects which action runs.
 */
class ActionLambda(val value: String, val kind: Int) : Function1<Any?, Any?> {

    /**
     * Any kind outside 0 to 17, negative values included, falls through to the TextView branch.
     * The Braze and semantics branches return Unit, except 8, 16 and 17, which return whatever the
     * called method returns.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val view = CoreWebView(arg as Context)
                view.setConfig(CoreWebViewConfig(authMode = AuthMode.Unchanged))
                view.setSource(value)
                view
            }
            1 -> { (arg as BrazeUser).setFirstName(value); Unit }
            2 -> { (arg as BrazeUser).setLastName(value); Unit }
            3 -> { (arg as BrazeUser).setEmail(value); Unit }
            4 -> { (arg as BrazeUser).setCountry(value); Unit }
            5 -> { (arg as BrazeUser).setLanguage(value); Unit }
            6 -> { (arg as BrazeUser).setHomeCity(value); Unit }
            7 -> { (arg as BrazeUser).setPhoneNumber(value); Unit }
            // A copy of Braze's private (String, BrazeUser) lambda: the served Braze has no public
            // setter that does its work, so the library's member is called by the code's name.
            8 -> UserJavascriptInterfaceBase::class.java
                .getDeclaredMethod("c", String::class.java, BrazeUser::class.java)
                .apply { isAccessible = true }
                .invoke(null, value, arg as BrazeUser)
            9 -> { (arg as BrazeUser).addToSubscriptionGroup(value); Unit }
            10 -> { (arg as BrazeUser).removeFromSubscriptionGroup(value); Unit }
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
            16 -> (arg as BrazeUser).addToSubscriptionGroup(value)
            17 -> (arg as BrazeUser).removeFromSubscriptionGroup(value)
            else -> {
                val view = arg as TextView
                // Newlines are turned into <br> first, because HTML parsing would otherwise
                // collapse them into spaces.
                view.text = Html.fromHtml(value.replace("\n", "<br>"), 0)
                // Without the link movement method the spans would be drawn as links but would
                // ignore taps.
                view.movementMethod = LinkMovementMethod.getInstance()
                // The rendered text is copied into a new Spannable so that spans can be removed
                // and added. The copy only takes effect once it is assigned back to the view at
                // the end.
                val spannable = Spannable.Factory.getInstance().newSpannable(view.text)
                // Replace each plain URLSpan with the app's own link span
                for (span in spannable.getSpans(0, spannable.length, URLSpan::class.java)) {
                    val spanStart = spannable.getSpanStart(span)
                    val spanEnd = spannable.getSpanEnd(span)
                    spannable.removeSpan(span)
                    val url = span.url
                    // The replacement keeps the URL and the exact start and end of the removed
                    // span, so the same text stays linked.
                    spannable.setSpan(UrlClickSpan(url), spanStart, spanEnd, 33)
                }
                view.text = spannable
                Unit
            }
        }
    }
}
