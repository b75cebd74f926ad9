/*
 * Renders one phone-number question of a dynamic form: a title, then a bordered row holding an
 * optional flag emoji and a single-line phone text field. The field is driven entirely by the
 * caller, because each edit goes out through onChange with the question id and the raw text, and
 * the screen shows whatever comes back in state.answer. The field's stored text stays raw, and
 * formatting is applied only to what is displayed, using the device country code and a formatter
 * resolved from Koin. Losing focus after having had it fires onInput with the question id.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.WelcomeTheme
import com.telrofen.welcome_sdk.commons.utils.AppInfo
import com.telrofen.welcome_sdk.ui.dynamic_forms.PhoneNumberVisualTransformation
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsPhoneInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.components.EmojiView
import org.koin.androidx.compose.currentKoinScope
import phone.PhoneNumberFormatter

@Composable
fun FormsPhoneInputScreen(
    state: FormsPhoneInputUiState,
    onChange: (String, String) -> Unit,
    onInput: (String) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize().wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = state.questionText,
            style = WelcomeTheme.TypographyStyles.getTitle().copy(
                color = WelcomeTheme.ColorPalette.getGray(),
            ),
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The field reports only the new text. The caller must write it back into state.answer, or
        // the edit is dropped on the next recomposition.
        PhoneTextField(
            state = state,
            onValueChange = { onChange(state.id, it.text) },
            onInput = onInput,
        )

        // An empty answer never shows as an error, so an untouched question stays quiet even when
        // state.isValid is false.
        val showError = !state.isValid && state.hasAnswer()

        AnimatedVisibility(visible = showError) {
        }
    }
}

@Composable
private fun PhoneTextField(
    state: FormsPhoneInputUiState,
    onValueChange: (TextFieldValue) -> Unit,
    onInput: (questionId: String) -> Unit,
) {
    // This remembered flag holds the focus state from the previous callback, so a focus loss can
    // be told apart from the initial unfocused report.
    var inputWasFocused by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(8.dp)
    Row(
        Modifier
            .border(
                width = 2.dp,
                color = WelcomeTheme.ColorPalette.getLightGray(),
                shape = shape,
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When flagEmoji is null, both the emoji and its trailing spacer are skipped, and the text
        // field starts at the row's left padding.
        state.flagEmoji?.let {
            EmojiView(
                emoji = it,
                textStyle = WelcomeTheme.TypographyStyles.getLabelLarge(),
            )
            Spacer(modifier = Modifier.width(8.dp))
        }

        val interactionSource = remember { MutableInteractionSource() }
        val text = state.answer
        // The value is rebuilt from state.answer on every recomposition, with the cursor pinned to
        // the end. For example, an answer of "5551" gives TextRange(4).
        val textFieldValue = TextFieldValue(
            text = text,
            selection = TextRange(text.length),
        )

        // The country code is read from the current context on each recomposition and is passed to
        // the visual transformation to choose the display format.
        val countryCode = AppInfo.getCountryCode(LocalContext.current)
        val koin = currentKoinScope()
        // The remember is keyed on the Koin scope, so the formatter is looked up once per scope
        // rather than on every recomposition.
        val phoneNumberUtil = remember(koin) { koin.get<PhoneNumberFormatter>() }
        BasicTextField(
            value = textFieldValue,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxSize()
                .background(WelcomeTheme.ColorPalette.getSurface(), shape)
                .onFocusChanged { f ->
                    when {
                        // Gaining focus only arms the flag. onInput waits for the matching focus
                        // loss.
                        f.isFocused -> inputWasFocused = true
                        // if it was focused, then notify about focus lost
                        inputWasFocused -> {
                            // This branch is reached only when focus is lost after the field had
                            // it, so onInput fires once per focus-out and not on the first
                            // unfocused callback.
                            onInput(state.id)
                        }

                        else -> {}
                    }
                    // The flag always mirrors the latest focus state, which ends the current focus
                    // cycle after a blur.
                    inputWasFocused = f.isFocused
                },
            textStyle = WelcomeTheme.TypographyStyles.getLabelLarge().copy(
                fontWeight = FontWeight.Normal,
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone,
            ),
            singleLine = true,
            visualTransformation = PhoneNumberVisualTransformation(countryCode, phoneNumberUtil),
            interactionSource = interactionSource,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview_FormsPhoneInputScreen() {
    // The preview feeds sample state and no-op callbacks, so typing in the preview never changes
    // the displayed answer.
    FormsPhoneInputScreen(
        state = FormsPhoneInputUiState.previewData(),
        onChange = { _, _ -> },
        onInput = {},
    )
}
