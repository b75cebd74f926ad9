/*
 * Shows the selfie tutorial step: a centred title and subtitle, a looping animation, then an
 * instruction line and a button, all inside a HeaderScreen. Every visible string is looked up from
 * a resource id held in SelfieTutorialUiState, so the state chooses which texts appear but not the
 * layout. Button taps go straight to onClick, and the header's back action and footer come from
 * the caller. The two previews apply the light and dark themes with empty content.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.telrofen.welcome_sdk.AppResources
import com.telrofen.welcome_sdk.DisplayMode
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.selfie_scan.state.SelfieTutorialUiState
import com.telrofen.welcome_sdk.views.HeaderScreen
import com.telrofen.welcome_sdk.views.button.Button

/**
 * The enabled flag only decides whether HeaderScreen shows its footer. It is not passed to the
 * Button, so taps still reach onClick when it is false. onDismiss may be null and is handed to
 * HeaderScreen unchanged as onBack.
 */
@Composable
internal fun SelfieTutorialScreen(
    state: SelfieTutorialUiState,
    onClick: () -> Unit,
    onDismiss: (() -> Unit)?,
    enabled: Boolean
) {
    HeaderScreen(
        onBack = onDismiss,
        showHeader = true,
        showFooter = enabled
    ) {
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The weighted spacers share the leftover height in the ratio 0.5 : 1 : 1 : 0.4, a
            // total of 2.9. With 290dp spare, the top gap gets 50dp, the gaps on each side of the
            // animation get 100dp each, and the bottom gap gets 40dp.
            Spacer(Modifier.weight(0.5F))

            Text(
                text = stringResource(state.titleResId),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                style = IncodeTheme.typography.title,
                textAlign = TextAlign.Center
            )
            Text(
                text = stringResource(state.subtitleResId),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 4.dp),
                style = IncodeTheme.typography.body,
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.weight(1F))

            Box(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
            ) {
                // The composition is remembered per spec and loads from the raw resource. It reads
                // as null until loading finishes, and until then LottieAnimation draws nothing.
                val lottieComposition by LottieCompositionSpec.RawRes(
                    resId = AppResources.raw.onboard_sdk_lottie_tutorial_selfie_v2,
                    ).let { spec -> return@let rememberLottieComposition(spec = spec) }
                // IterateForever restarts the animation each time it reaches its end, so the
                // progress loops for as long as this screen stays in composition.
                val lottieProgress = animateLottieCompositionAsState(
                    composition = lottieComposition,
                    iterations = LottieConstants.IterateForever
                )
                // Progress is passed as a lambda, so each frame's value is read when the animation
                // is drawn rather than while the Box recomposes.
                LottieAnimation(
                    composition = lottieComposition,
                    progress = { lottieProgress.value },
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.Center),
                    contentScale = ContentScale.Fit
                )
            }

            Spacer(Modifier.weight(1F))

            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(state.instructionTextResId),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    style = IncodeTheme.typography.body,
                    textAlign = TextAlign.Center
                )

                Spacer(Modifier.height(24.dp))

                // mergeDescendants folds the button's child nodes into one accessibility node, so
                // a screen reader announces the button and its text together.
                Button(
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .semantics(mergeDescendants = true) {},
                    onClick = { onClick() },
                    text = stringResource(state.buttonTextResId)
                )

            }

            // This bottom weight is smaller than the top one (0.4 against 0.5), so slightly less
            // empty space sits below the button block than above the title.
            Spacer(Modifier.weight(0.4F))
        }
    }
}

@Preview(name = "Light", showBackground = true, showSystemUi = true)
@Composable
private fun PreviewSelfieTutorialScreenLight() {
    // The preview passes no content, so it shows only the themed background in light mode.
    IncodeTheme.ThemeContent(DisplayMode.LIGHT) {
    }
}

@Preview(name = "Dark", showBackground = true, showSystemUi = true)
@Composable
private fun PreviewSelfieTutorialScreenDark() {
    IncodeTheme.ThemeContent(DisplayMode.DARK) {
    }
}
