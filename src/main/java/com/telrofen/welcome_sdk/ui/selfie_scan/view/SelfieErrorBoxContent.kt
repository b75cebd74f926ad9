/*
 * Builds the selfie scan error screen inside a Box. The icon, title and optional hint sit centred
 * between two flexible spacers, and a line about remaining attempts and an action button follow
 * near the bottom. Every text and the icon come from resource ids in the error model. Button
 * clicks go straight to the supplied callback.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.telrofen.welcome_sdk.AppResources
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.selfie_scan.state.SelfieScanUiState
import com.telrofen.welcome_sdk.views.button.Button

internal class SelfieErrorBoxContent(
    private val errorModel: SelfieScanUiState.ErrorModel,
    private val onButtonClick: () -> Unit,
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        Column(
            modifier = Modifier.Companion.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Companion.CenterHorizontally
        ) {
            // This spacer and the matching one below split the leftover height equally. That keeps
            // the icon, title and hint block centred in the space above the attempts text and
            // button.
            Spacer(modifier = Modifier.Companion.weight(1f, true))

            // The 68dp side padding narrows the message block, so long titles and hints wrap
            // instead of spanning the full width.
            Column(
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .padding(horizontal = 68.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Companion.CenterHorizontally,
            ) {
                // A null contentDescription keeps the icon out of accessibility announcements,
                // leaving the title to carry the meaning.
                Image(
                    painter = painterResource(errorModel.iconResId),
                    contentDescription = null,
                )

                Spacer(modifier = Modifier.Companion.height(16.dp))

                Text(
                    text = stringResource(errorModel.titleResId),
                    modifier = Modifier.Companion.fillMaxWidth(),
                    style = IncodeTheme.typography.title,
                    textAlign = TextAlign.Companion.Center
                )

                Spacer(modifier = Modifier.Companion.height(12.dp))

                // The hint is optional, and a null hintResId draws nothing here. The 12dp spacer
                // above it still stays in the layout.
                errorModel.hintResId?.let { hintResId ->
                    Text(
                        text = stringResource(hintResId),
                        modifier = Modifier.Companion.fillMaxWidth(),
                        style = IncodeTheme.typography.body,
                        textAlign = TextAlign.Companion.Center
                    )
                }
            }

            Spacer(modifier = Modifier.Companion.weight(1f, true))

            // Render attempts remaining text
            val attemptsText = if (errorModel.showNoAttemptsRemaining) {
                // This flag overrides the count, so the fixed no-attempts message shows whatever
                // attemptsRemaining holds.
                stringResource(AppResources.string.onboard_sdk_face_scan_no_attempts_remaining)
            } else {
                // The count is passed twice, first to pick the plural form and then as the format
                // argument. For example, 1 gives the singular text with 1 filled in, and 3 gives
                // the plural text with 3.
                LocalContext.current.resources.getQuantityString(
                    AppResources.plurals.onboard_sdk_face_scan_attempts_remaining,
                    errorModel.attemptsRemaining,
                    errorModel.attemptsRemaining
                )
            }

            Text(
                text = attemptsText,
                modifier = Modifier.Companion.fillMaxWidth(),
                style = IncodeTheme.typography.caption,
                textAlign = TextAlign.Companion.Center
            )

            // These fixed gaps keep the button 16dp below the attempts text and 32dp above the
            // column's bottom edge.
            Spacer(modifier = Modifier.Companion.height(16.dp))

            // Render button
            Button(
                onClick = onButtonClick,
                text = stringResource(errorModel.buttonTextResId),
            )

            Spacer(modifier = Modifier.Companion.height(32.dp))
        }
    }
}
