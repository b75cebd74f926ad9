package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.WelcomeTheme
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsTextInputUiState

/**
 * A text question of DynamicFormsContainerScreen: the question above a one-line field, whose text
 * and focus go to the form's model by the question's id; the question shows in the primary color
 * while its field is focused.
 */
@Composable
fun FormsTextInputView(
    state: FormsTextInputUiState,
    onTextChanged: (id: String, text: String) -> Unit,
    onFocusChanged: (id: String, isFocused: Boolean) -> Unit,
) {
    Column {
        Text(
            text = state.questionText,
            style = WelcomeTheme.TypographyStyles.labelMedium.copy(
                color = if (state.isFocused) WelcomeTheme.ColorPalette.Primary else WelcomeTheme.ColorPalette.Navy
            )
        )
        Spacer(modifier = Modifier.height(8.dp))
        OutlinedTextField(
            value = state.answer.orEmpty(),
            onValueChange = { onTextChanged(state.id, it) },
            singleLine = true,
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { onFocusChanged(state.id, it.isFocused) }
        )
    }
}
