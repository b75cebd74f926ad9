package app.adapters

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.account2.DestinationRoute
import app.auth4.RefreshableSession
import app.coroutines.Spec
import app.ui.text.TextComposables
import typography.StyledText
import typography.TextTransform

/**
 * The Compose text of the brand screens: a Material text drawn in a type-scale entry. The entry's
 * case change travels beside its TextStyle, so it is applied here to the text itself. Without a
 * colour the text takes the content colour in force.
 */
object TextRenderer {
    @Composable
    fun render(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        textAlign: TextAlign? = null,
        overflow: TextOverflow = TextOverflow.Clip,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        onTextLayout: ((TextLayoutResult) -> Unit)? = null,
        style: StyledText,
    ) {
        androidx.compose.material3.Text(
            text = if (style.transform == TextTransform.UPPERCASE) text.uppercase() else text,
            modifier = modifier,
            color = color,
            textAlign = textAlign,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            minLines = minLines,
            onTextLayout = onTextLayout,
            style = style.style,
        )
    }

    /** Same as [render], under the name the status screens use. */
    @Composable
    fun Text(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        textAlign: TextAlign? = null,
        style: StyledText,
    ) {
        render(text = text, modifier = modifier, color = color, textAlign = textAlign, style = style)
    }

    /** Same as [render], under the name the region list uses. */
    @Composable
    fun text(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        style: StyledText,
    ) {
        render(text = text, modifier = modifier, color = color, style = style)
    }

    /** Same as [render], under the name the titled buttons use. */
    @Composable
    fun Label(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        style: StyledText,
    ) {
        render(text = text, modifier = modifier, color = color, style = style)
    }

    /**
     * [render] called with an explicit composer (TextComposables.text, whose [defaults] bits
     * these are), as the decompiled amount badge (app.auth3.AmountText) calls it.
     */
    fun renderText(
        text: String,
        modifier: Modifier,
        color: Color,
        textAlign: TextAlign?,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: StyledText,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = TextComposables.text(
        text, modifier, color, textAlign, overflow, softWrap, maxLines, minLines, onTextLayout, style,
        composer, changed, defaults,
    )

    /**
     * The wallet logger's entry for an account page other than top-up: the event is named by the
     * page's path and the template [resId] is filled with the page's title (a resource id, which
     * the logger resolves).
     */
    fun specFor(page: DestinationRoute, resId: Int): Spec = Spec(page.path, resId, listOf(page.titleRes))

    /**
     * A session log line ([message]) with the session's server creation time added
     * (session3.GetSessionCoroutine logs it only when a session was returned).
     */
    fun describe(session: RefreshableSession, message: String): String =
        "$message Session created ${session.serverCreated}."
}
