/*
 * Renders the combined consent screen from the view model's state flow. It shows a title and
 * markdown terms in a web view, and only after the page reports loaded does it show the consent
 * checkboxes and the continue button. Checkbox toggles, page loading and the continue click all go
 * back to the view model, and the UI changes only when new state is emitted.
 */
package com.telrofen.welcome_sdk.ui.combined_consent.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.AppResources
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.combined_consent.CombinedConsentViewModel
import com.telrofen.welcome_sdk.ui.combined_consent.view.components.MarkdownCheckbox
import com.telrofen.welcome_sdk.ui.combined_consent.view.components.MarkdownWebView
import com.telrofen.welcome_sdk.views.button.Button as PrimaryButton

@Composable
internal fun ConsentScreen(model: CombinedConsentViewModel) {
    // Subscribes to the state flow, so every emitted state triggers recomposition.
    val state by model.state.collectAsState()

    val scrollState = rememberScrollState()
    // Continue is enabled once every mandatory consent is checked
    val enabledState = remember(state) {
        derivedStateOf {
            val mandatoryCheckboxes = state.consents.filter { it.isOptional.not() }
            // For example, with two mandatory consents, one checked, the button stays disabled;
            // checking the second enables it, whatever the optional ones hold.
            if (mandatoryCheckboxes.isNotEmpty()) {
                mandatoryCheckboxes.all { it.isChecked }
            } else {
                true
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = state.title,
            modifier = Modifier.padding(start = 20.dp, top = 56.dp, end = 20.dp),
            style = IncodeTheme.typography.titleLarge
        )

        // The terms are rendered by a web view, which reports through the callback when its page
        // has loaded.
        MarkdownWebView(
            content = state.terms,
            onPageLoaded = model::updatePageLoadedState
        )

        Spacer(Modifier.weight(1f))

        // Hides the checkboxes and the button until the terms page has loaded.
        if (state.isPageLoaded) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Each checkbox reports its own id and new value, and its checked mark comes from
                // the next emitted state.
                state.consents.forEach { checkbox ->
                    MarkdownCheckbox(
                        checkbox = checkbox,
                        onCheckedChange = {
                            model.updateCheckboxState(
                                id = checkbox.checkboxId,
                                checked = it
                            )
                        }
                    )
                    Spacer(Modifier.height(12.dp))
                }

                // Clicks are ignored while enabledState is false.
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 20.dp),
                    text = stringResource(AppResources.string.onboard_sdk_btn_continue),
                    enabled = enabledState.value,
                    onClick = model::sendCombinedConsent
                )
            }
        }
    }
}
