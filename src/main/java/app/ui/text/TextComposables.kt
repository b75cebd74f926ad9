/*
 * Bridges callers holding a composer to TextRenderer.render: the call is wrapped in a composable
 * lambda, which is cast and run with that composer. Masked parameters are swapped for fixed
 * defaults and the overflow code is mapped to a TextOverflow before rendering.
 */
package app.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.adapters.TextRenderer
import typography.StyledText

/**
 * A text (TextRenderer.render) called with an explicit composer, as a composable lambda's body
 * does: each bit of [defaults] set (16 overflow, 32 softWrap, 64 maxLines, 128 minLines,
 * 256 onTextLayout) takes that parameter's default instead of the value passed.
 */
object TextComposables {
    /**
     * textAlign and color always go through as passed; changed is not read. Example: defaults 80
     * (16 + 64) draws with Clip overflow and unlimited lines, while softWrap, minLines and
     * onTextLayout keep the values given.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun text(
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
    ) {
        val content: @Composable () -> Unit = {
            TextRenderer.render(
                text = text,
                modifier = modifier,
                color = color,
                textAlign = textAlign,
                overflow = if (defaults and 16 != 0) TextOverflow.Clip else when (overflow) {
                    // Overflow codes: 2 ellipsizes, 3 lets the text draw past its bounds, and any
                    // other code clips.
                    2 -> TextOverflow.Ellipsis
                    3 -> TextOverflow.Visible
                    else -> TextOverflow.Clip
                },
                softWrap = if (defaults and 32 != 0) true else softWrap,
                maxLines = if (defaults and 64 != 0) Int.MAX_VALUE else maxLines,
                minLines = if (defaults and 128 != 0) 1 else minLines,
                onTextLayout = if (defaults and 256 != 0) null else onTextLayout,
                style = style,
            )
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
