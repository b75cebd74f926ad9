/*
 * Renders an ID-capture help card: a title and subtitle, a swipeable carousel of four tip pages,
 * dot indicators, a primary action button and an optional manual-capture link. IdCaptureHelpDialog
 * builds the page list and a single PagerState. It passes that same state to HelpCarousel and
 * DotIndicators, so the dots follow swipes. Each carousel card scales itself through
 * carouselTransition, which reads the pager's current page and offset fraction. The three
 * callbacks go straight to the close button, the action button and the link, and the pager is the
 * only state the dialog keeps.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.android.material.math.MathUtils
import com.telrofen.welcome_sdk.DisplayMode
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.commons.theme.IndicatorActive
import com.telrofen.welcome_sdk.commons.theme.IndicatorInactive
import com.telrofen.welcome_sdk.views.button.Button as StandardActionButton

import kotlin.math.abs

/**
 * Dismissal and navigation belong to the caller, and this composable only forwards clicks. When
 * showManualIdCaptureButton is false, both the link and its trailing spacer are left out of the
 * column.
 */
@Composable
fun IdCaptureHelpDialog(
    onDialogClosed: () -> Unit,
    onDialogButtonPressed: () -> Unit,
    onManualIdCaptureClick: () -> Unit,
    showManualIdCaptureButton: Boolean = true
) {
    // The card takes 90% of the width left after 14dp horizontal padding. TopCenter alignment puts
    // the close button and the column's top edge at the top centre of the card.
    Box(
        contentAlignment = Alignment.TopCenter,
        modifier = Modifier
            .padding(horizontal = 14.dp, vertical = 60.dp)
            .fillMaxWidth(0.9f)
            .background(IncodeTheme.colorScheme.surfaceNeutralLight, RoundedCornerShape(30.dp))
    ) {

        // Box stacks its children in order, so the Column that follows is drawn over this button;
        // its 40dp top padding pushes its content below the top edge where the button sits.
        IncodeCloseButton(onClick = onDialogClosed)

        Column(
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .padding(top = 40.dp)
        ) {

            Text(
                text = stringResource(id = R.string.onboard_sdk_id_capture_help_title),
                textAlign = TextAlign.Center,
                style = IncodeTheme.typography.title,
            )

            Text(
                text = stringResource(id = R.string.onboard_sdk_id_capture_help_subtitle),
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = IncodeTheme.typography.body
            )

            // The weighted spacers split the column's leftover height in the ratio 0.2 : 0.3 : 0.1
            // : 0.05 : 0.1. With the link shown, the total weight is 0.75, so 100dp of spare
            // height gives this spacer about 26.7dp. Without the link, the total is 0.65 and this
            // spacer gets about 30.8dp.
            Spacer(modifier = Modifier.weight(weight = 0.2f, fill = true))

            // painterResource and stringResource must run inside composition, so the pages are
            // built here on each recomposition. List order sets the page index: align, blur,
            // glare, then dark.
            val pages = listOf(
                HelpPage(
                    image = painterResource(id = R.drawable.onboard_sdk_id_capture_help_align),
                    title = stringResource(id = R.string.onboard_sdk_id_capture_help_align_title),
                    description = stringResource(id = R.string.onboard_sdk_id_capture_help_align_subtitle)
                ),
                HelpPage(
                    image = painterResource(id = R.drawable.onboard_sdk_id_capture_help_blur),
                    title = stringResource(id = R.string.onboard_sdk_id_capture_help_blur_title),
                    description = stringResource(id = R.string.onboard_sdk_id_capture_help_blur_subtitle)
                ),
                HelpPage(
                    image = painterResource(id = R.drawable.onboard_sdk_id_capture_help_glare),
                    title = stringResource(id = R.string.onboard_sdk_id_capture_help_glare_title),
                    description = stringResource(id = R.string.onboard_sdk_id_capture_help_glare_subtitle)
                ),
                HelpPage(
                    image = painterResource(id = R.drawable.onboard_sdk_id_capture_help_dark),
                    title = stringResource(id = R.string.onboard_sdk_id_capture_help_darkness_title),
                    description = stringResource(id = R.string.onboard_sdk_id_capture_help_darkness_subtitle)
                )
            )


            // pageCount is a lambda that reads pages.size, which is four here. The same state
            // object feeds both the carousel and the dots, so they always agree on the current
            // page.
            val pagerState = rememberPagerState(
                pageCount = { pages.size }
            )
            HelpCarousel(pages, pagerState)

            Spacer(modifier = Modifier.weight(weight = 0.3f, fill = true))

            DotIndicators(
                pagerState = pagerState,
                dotCount = pages.size
            )

            Spacer(modifier = Modifier.weight(weight = 0.1f, fill = true))

            StandardActionButton(
                modifier = Modifier
                    .padding(start = 22.dp, end = 22.dp)
                    .fillMaxWidth(),
                onClick = onDialogButtonPressed,
                text = stringResource(R.string.onboard_sdk_id_capture_lets_scan)
            )

            Spacer(modifier = Modifier.weight(0.05f, true))
            if (showManualIdCaptureButton) {
                Text(
                    modifier = Modifier
                        .clickable(
                            onClick = onManualIdCaptureClick
                        ),
                    style = IncodeTheme.typography.link.copy(color = IncodeTheme.colorScheme.textLinkPrimary),
                    textAlign = TextAlign.Center,
                    text = stringResource(R.string.onboard_sdk_id_capture_help_manual_photo_button_text)
                )
                Spacer(modifier = Modifier.weight(0.1f, true))
            }
        }
    }
}

@Composable
private fun HelpCarousel(
    pages: List<HelpPage>,
    pagerState: PagerState
) {
    Column(
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 30dp horizontal content padding lets the neighbouring cards show at the edges. That
        // is where the scaling from carouselTransition becomes visible.
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = 30.dp),
            pageSpacing = 10.dp,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // it is the page index the pager supplies, and this@with in the card body refers to
            // that page's HelpPage.
            with(pages[it]) {
                Card(
                    modifier = Modifier.carouselTransition(it, pagerState)
                ) {

                    Image(
                        painter = this@with.image,
                        contentDescription = null,
                    )

                    // The title and the description are each capped at two lines and end with an
                    // ellipsis when cut. Long localized strings therefore cannot grow the card
                    // past two lines per text.
                    Text(
                        modifier = Modifier
                            .padding(top = 20.dp, bottom = 4.dp)
                            .fillMaxWidth(),
                        text = this@with.title,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = IncodeTheme.typography.subtitle
                    )

                    Text(
                        modifier = Modifier
                            .fillMaxWidth(),
                        text = this@with.description,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = IncodeTheme.typography.body
                    )

                }
            }
        }
    }
}

@Composable
private fun DotIndicators(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    dotCount: Int
) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        // Only the dot whose index equals pagerState.currentPage gets IndicatorActive. Reading
        // that state here recomposes the row whenever the current page changes.
        repeat(dotCount) { iteration ->
            val color =
                if (pagerState.currentPage == iteration) IndicatorActive
                else IndicatorInactive
            Box(
                modifier = Modifier
                    .padding(horizontal = 6.dp)
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(color)
            )
        }
    }
}

// Shrinks the pages next to the current one, depending on how far they are from the centre.
private fun Modifier.carouselTransition(page: Int, pagerState: PagerState): Modifier =
    graphicsLayer {
        // The state is read inside the graphicsLayer block, so changes during a swipe update the
        // layer without recomposing the card. Example: currentPage 1, offset fraction 0.25 and
        // page 2 give pageOffset (1 - 2) + 0.25 = -0.75, so the transformation is 1 - 0.75 = 0.25.
        val pageOffset = (pagerState.currentPage - page) + pagerState.currentPageOffsetFraction
        // The clamp gives every page one or more pages away a transformation of 0. Those pages get
        // the minimum scale of 0.5 vertically and 0.8 horizontally.
        val transformation = 1f - abs(pageOffset).coerceIn(0f, 1f)

        // Continuing the example, lerp(0.5, 1, 0.25) gives scaleY 0.625 and lerp(0.8, 1, 0.25)
        // gives scaleX 0.85. The current page at the same offset has transformation 0.75, which
        // gives 0.875 and 0.95.
        scaleY = MathUtils.lerp(0.5f, 1f, transformation)
        scaleX = MathUtils.lerp(0.8f, 1f, transformation)
    }

/**
 * This preview renders the dialog in the light theme with no-op callbacks and the manual link
 * shown.
 */
@Preview(showSystemUi = true)
@Composable
private fun PreviewHelpScreenOnRegularDevice() {
    IncodeTheme.ThemeContent(DisplayMode.LIGHT) {
        IdCaptureHelpDialog({}, {}, {}, true)
    }
}

/**
 * This preview makes the same call as the one above and relies on the preview device settings for
 * the screen size.
 */
@Preview(showSystemUi = true)
@Composable
private fun PreviewHelpScreenOnSmallEstateDevice() {
    IncodeTheme.ThemeContent(DisplayMode.LIGHT) {
        IdCaptureHelpDialog({}, {}, {}, true)
    }
}
