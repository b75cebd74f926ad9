/*
 * Draws the splash screen as a Compose layout on a full-screen background colour. A faint
 * full-size logo sits behind a centred column that holds a title image, animated dots and one line
 * of copy. A group at the bottom holds optional text above an icon. Each optional drawable is
 * probed once through ContextCompat before use, and only its resource ID is kept, so a failed
 * probe removes that part instead of failing composition.
 */
package splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.core.content.ContextCompat

import androidx.compose.material3.Text as AppText

import dimensions.LocalDimensions

import loader.DotsLoader
import loader.DotsSpec

import theme.appColors
import theme.appSpacing
import theme.appTypography

/**
 * Ekran powitalny.
 *
 * Obrazy z [R.drawable] — jeśli zasobu nie da się wczytać, tę sekcję w ogóle nie renderujemy.
 *
 * @param secondaryCopy ukryte, gdy brak drugiej ikony (druga grupa = ikona i/lub tekst).
 */
@Composable
fun showSplash(
    splashCopy: String,
    modifier: Modifier,
    secondaryCopy: String? = null,
) {
    val context = LocalContext.current
    // The drawable is loaded only as a probe and then discarded; the block yields the resource ID
    // for painterResource, or null when loading throws.
    val primaryIcon = try {
        ContextCompat.getDrawable(context, R.drawable.ic_shield_logo)
        R.drawable.ic_shield_logo
    } catch (e: Exception) {
        null
    }
    // Same probe for the bottom icon; a null here hides the whole bottom group, including its
    // text.
    val secondaryIconRes = try {
        ContextCompat.getDrawable(context, R.drawable.ic_modal_nav_open)
        R.drawable.ic_modal_nav_open
    } catch (e: Exception) {
        null
    }

    // Box stacks its children, so the faint logo, the centred column and the bottom column overlap
    // on one background.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(
                color = colorResource(R.color.splash_background),
                shape = RectangleShape,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Drawn first and at 20 percent opacity, the logo sits behind the columns declared after
        // it.
        primaryIcon?.let { resId ->
            Image(
                painter = painterResource(resId),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(0.2f),
            )
        }
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_shield_title),
                contentDescription = null,
            )
            // Dot spacing reuses the indicator size, so the gaps match the dot width.
            DotsLoader(
                modifier = Modifier
                    .padding(top = appSpacing().xLarge, bottom = appSpacing().xLarge),
                dotsSpec = DotsSpec(
                    dotSize = LocalDimensions.current.indicatorSize,
                    dotSpacing = LocalDimensions.current.indicatorSize,
                ),
            )
            // maxLines 1 keeps the copy on one line; longer text is cut off rather than wrapped.
            AppText(
                text = splashCopy,
                style = appTypography().body,
                color = appColors().onSurface,
                textAlign = TextAlign.Center,
                maxLines = 1,
                modifier = Modifier
                    .padding(bottom = appSpacing().medium),
            )
        }

        // This column is aligned to the bottom centre of the Box, apart from the centred column
        // above.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The text shows only when the icon loaded and secondaryCopy is non-null and not
            // blank; the icon shows whenever it loaded.
            secondaryIconRes?.let { iconRes ->
                secondaryCopy?.takeIf { it.isNotBlank() }?.let { body ->
                    AppText(
                        text = body,
                        style = appTypography().body,
                        color = appColors().onSurface,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        modifier = Modifier
                            .padding(bottom = appSpacing().small),
                    )
                }
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(bottom = appSpacing().xxLarge),
                )
            }
        }
    }
}
