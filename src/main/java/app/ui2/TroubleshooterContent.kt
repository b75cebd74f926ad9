/*
 * Stateless Compose building blocks for troubleshooter content: an illustration, body and title
 * text, a header with an error icon, and a centered caption. Most of them read spacing, type
 * styles and text color from the BrandTheme composition locals. TroubleshooterHeader instead takes
 * colors, dimensions and typography from appColors, appDimensions and appTypography. Every
 * text-drawing helper here goes through TextRenderer.render.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.adapters.TextRenderer
import app.games.category.BrandTheme
import app.icons.ImageProxy
import androidx.compose.foundation.Image as ContentImage
import theme.appColors
import theme.appDimensions
import theme.appTypography

object TroubleshooterContent {

    @Composable
    fun TroubleshooterIcon(modifier: Modifier?, iconRes: Int) {
        val icon = painterResource(iconRes)
        val assets = BrandTheme.brandAssetLocal.current
        // Size comes before padding, so the bottom padding sits inside the fixed 214 by 144 dp
        // box. If assets.medium were 16, the image would draw in 214 by 128 dp.
        ContentImage(
            painter = icon,
            contentDescription = null,
            modifier = Modifier
                .size(214.dp, 144.dp)
                .padding(bottom = assets.medium.dp)
        )
    }

    @Composable
    fun TroubleshooterText(text: String, modifier: Modifier?) {
        val assets = BrandTheme.brandAssetLocal.current
        val typeScale = BrandTheme.brandStyleLocal.current
        val color = BrandTheme.brandLocal.current.textPrimary

        // Padding is set only on start and top, so the text runs to the right edge with no end
        // inset.
        val textModifier = Modifier
            .padding(start = assets.medium.dp, top = assets.medium.dp)

        TextRenderer.render(
            text = text,
            modifier = textModifier.fillMaxWidth(),
            color = color,
            textAlign = TextAlign.Start,
            style = typeScale.bodyStyle,
        )
    }

    @Composable
    fun TroubleshooterBody(text: String, modifier: Modifier = Modifier) {
        val typeScale = BrandTheme.brandStyleLocal.current
        val color = BrandTheme.brandLocal.current.textPrimary
        val assets = BrandTheme.brandAssetLocal.current

        // The caller's modifier is applied first, then the top padding and full width, so any size
        // or padding passed in wraps outside these.
        TextRenderer.render(
            text = text,
            modifier = modifier
                .padding(top = assets.medium.dp)
                .fillMaxWidth(),
            color = color,
            textAlign = TextAlign.Start,
            style = typeScale.titleStyle,
        )
    }

    @Composable
    fun TroubleshooterHeader(
        title: String,
        description: String,
        modifier: Modifier?
    ) {
        // The Row holds a 24 dp error icon and the title on one vertically centered line. The
        // description sits below that Row with small top padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(appColors().background)
                .padding(appDimensions().regular.dp)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val errorIcon = painterResource(R.drawable.baseline_error_24)
                val tint = appColors().textPrimary
                // Padding after size puts the end gap inside the 24 dp box, which shrinks the
                // drawn icon rather than pushing the title away.
                ImageProxy(
                    painter = errorIcon,
                    modifier = Modifier
                        .size(24.dp)
                        .padding(end = appDimensions().small.dp),
                    tint = tint
                )
                TextRenderer.render(
                    text = title,
                    style = appTypography().titleStyle,
                    color = appColors().textPrimary
                )
            }
            TextRenderer.render(
                text = description,
                style = appTypography().bodyStyle,
                color = appColors().textPrimary,
                modifier = Modifier.padding(top = appDimensions().small.dp)
            )
        }
    }

    @Composable
    fun TroubleshooterCaption(text: String, modifier: Modifier?) {
        val typeScale = BrandTheme.brandStyleLocal.current
        val color = BrandTheme.brandLocal.current.textPrimary
        val assets = BrandTheme.brandAssetLocal.current

        // Large padding on all four sides and centered alignment set the caption apart from the
        // start-aligned text helpers in this object.
        val textModifier = Modifier
            .padding(assets.large.dp)
            .fillMaxWidth()

        TextRenderer.render(
            text = text,
            modifier = textModifier,
            color = color,
            textAlign = TextAlign.Center,
            style = typeScale.captionStyle,
        )
    }
}
