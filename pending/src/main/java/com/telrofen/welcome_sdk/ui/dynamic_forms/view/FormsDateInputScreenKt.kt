/*
 * Renders one dynamic-form date question as a gray question label above a bordered, full-width box
 * showing the formatted answer. The composable holds no state of its own: taps, dismissals and
 * picked dates go out through callbacks tagged with the question's id. The caller reacts by
 * updating the state, including the showDatePicker flag that decides whether the dialog is
 * composed.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.WelcomeTheme
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsDateInputUiState
import com.telrofen.welcome_sdk.ui.theme.IncodeDialogDatePicker

/**
 * Each of the three callbacks receives state.id, so one handler set can serve several date
 * questions in a form.
 */
@Composable
fun FormsDateInputScreen(
    state: FormsDateInputUiState,
    onAnswerChange: (String) -> Unit,
    onValueChange: (String) -> Unit,
    onDateSubmitted: (String, Long?) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight()
    ) {

        Text(
            text = state.questionText,
            style = WelcomeTheme.TypographyStyles.labelLarge
                .copy(color = WelcomeTheme.ColorPalette.gray)
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Bordered, clickable answer that opens the date picker
        Text(
            text = state.answerFormatted,
            style = WelcomeTheme.TypographyStyles.titleMedium
                .copy(fontWeight = FontWeight.SemiBold),
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    2.dp,
                    WelcomeTheme.ColorPalette.lightGray,
                    RoundedCornerShape(8.dp)
                )
                .clickable(
                    onClick = { onAnswerChange.invoke(state.id) }
                )
                .padding(
                    horizontal = 16.dp,
                    vertical = 16.dp
                )
        )

        // Date picker dialog
        if (state.showDatePicker) {
            // The dialog stays on screen only while the caller keeps showDatePicker true; nothing
            // here clears it. The picked value is forwarded as a nullable Long alongside the id.
            IncodeDialogDatePicker(
                onDismissRequest = { onValueChange.invoke(state.id) }
            ) { onDateSubmitted.invoke(state.id, it) }
        }
    }
}

@Preview
@Composable
private fun Preview_FormsDateInputScreen() {
    // The callbacks are no-ops, so tapping does nothing in the preview. The dialog appears only if
    // previewData sets showDatePicker.
    FormsDateInputScreen(
        FormsDateInputUiState.previewData(),
        {},
        {},
        { _, _ -> }
    )
}
