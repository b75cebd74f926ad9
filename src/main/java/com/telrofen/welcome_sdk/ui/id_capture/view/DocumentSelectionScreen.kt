/*
 * Builds a list of (IdType, label) pairs from the flag, then lays out a scrollable centred column:
 * a title, one outlined button per pair in list order, a spacer, then the terms link and the
 * footer. Each button sends DocumentSelected carrying its own pair's type to onEvent.
 * disabledSelection reaches only the document buttons, so the terms link stays tappable either
 * way.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.modules.IdScan.IdType
import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent

/**
 * Lets the user choose the document to capture: an ID card, a passport and, when
 * [showDigitalIdCard], a digital ID. A choice is reported as [InitIdCaptureUiEvent.DocumentSelected];
 * with [disabledSelection] the choices are shown but cannot be tapped. The terms link calls
 * [onTermsClick]. Colours and text styles come from MaterialTheme, which IncodeTheme.ThemeContent
 * fills from the SDK's theme.
 */
@Composable
internal fun DocumentSelectionScreen(
    onEvent: (InitIdCaptureUiEvent) -> Unit,
    onTermsClick: () -> Unit,
    showDigitalIdCard: Boolean,
    disabledSelection: Boolean,
) {
    // The order here is the order of the buttons on screen. For example, with showDigitalIdCard
    // false there are two buttons, ID then passport. With it true, a third digital-ID button
    // follows them.
    val documents = buildList {
        add(IdType.ID to R.string.onboard_sdk_id_document_selection_id)
        add(IdType.PASSPORT to R.string.onboard_sdk_id_document_selection_passport)
        if (showDigitalIdCard) {
            add(IdType.DIGITAL_ID to R.string.onboard_sdk_id_document_selection_digital_id)
        }
    }

    // The background comes before systemBarsPadding, so the colour also fills the area behind the
    // system bars. The horizontal padding comes after verticalScroll, so it insets the scrolled
    // content rather than the scroll area.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .systemBarsPadding()
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.onboard_sdk_id_document_selection_title),
            modifier = Modifier
                .padding(top = 70.dp, bottom = 24.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall,
        )

        for ((idType, label) in documents) {
            // The onClick lambda captures the idType of its own loop pass, so each button reports
            // its own document type. enabled follows disabledSelection for every button alike.
            OutlinedButton(
                onClick = { onEvent(InitIdCaptureUiEvent.DocumentSelected(idType)) },
                enabled = !disabledSelection,
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .fillMaxWidth(),
            ) {
                Text(
                    text = stringResource(label),
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
        }

        Spacer(Modifier.weight(1f))

        // No enabled flag is set here, so onTermsClick still fires while the document buttons are
        // disabled.
        TextButton(
            onClick = onTermsClick,
            modifier = Modifier.padding(top = 16.dp),
        ) {
            Text(
                text = stringResource(R.string.onboard_sdk_id_document_selection_terms),
                style = MaterialTheme.typography.bodyMedium.copy(
                    textDecoration = TextDecoration.Underline,
                ),
            )
        }

        // The bottom padding keeps the footer off the screen's lower edge once the column is
        // scrolled to its end.
        Text(
            text = stringResource(R.string.onboard_sdk_id_document_selection_footer),
            modifier = Modifier.padding(bottom = 16.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
