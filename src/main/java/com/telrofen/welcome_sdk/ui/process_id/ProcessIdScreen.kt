/*
 * Renders a static waiting screen inside HeaderScreen's content slot: a spinning progress icon,
 * then a headline and a body line of centered text, stacked in a padded column. ProcessIdScreen
 * takes no parameters and keeps no state. The only value that changes over time is the rotation
 * angle held by ProcessingCircleAnimation's infinite transition.
 */
package com.telrofen.welcome_sdk.ui.process_id

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.views.HeaderScreen

@Composable
fun ProcessIdScreen() {
    HeaderScreen(content = {
        Column(
            modifier = Modifier.fillMaxSize(1f).padding(horizontal = 16.dp).align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ProcessingCircleAnimation()
            // This padding is applied only to the title and leaves an 8 dp gap below the icon.
            val modifier = Modifier.padding(top = 8.dp)
            Text(
                text = stringResource(R.string.onboard_sdk_process_id_loading_title),
                style = IncodeTheme.typography.headlineSmall,
                textAlign = TextAlign.Center,
                modifier = modifier
            )

            // The subtitle uses a larger 12 dp top gap to separate it from the title.
            Text(
                text = stringResource(R.string.onboard_sdk_process_id_loading_subtitle),
                style = IncodeTheme.typography.bodyMedium,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = 12.dp),
            )
        }
    })
}

// Progress icon spinning one full turn every 2250 ms, repeated forever
@Composable
private fun ProcessingCircleAnimation() {
    // Remembering the transition keeps the spin going across recompositions instead of restarting
    // it from 0.
    val infiniteTransition = rememberInfiniteTransition("spin")
    // With linear easing the speed stays constant, so after 1125 ms the angle is 180f. Because
    // repeats restart at 0f, which looks the same as 360f, the jump at the end of each cycle is
    // not visible.
    val angle by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            tween(
                durationMillis = 2250,
                easing = LinearEasing
            ),
        ),
        label = "RotationAnim"
    )
    // The null contentDescription makes accessibility services skip the icon. The texts carry the
    // meaning.
    Image(
        painter = painterResource(id = R.drawable.onboard_sdk_ic_process_id_progress),
        contentDescription = null,
        modifier = Modifier.rotate(angle)
    )
}
