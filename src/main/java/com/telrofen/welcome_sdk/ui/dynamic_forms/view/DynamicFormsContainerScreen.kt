/*
 * Renders a dynamic form from the view model's state flow: a close button or a top gap, a
 * scrolling list with an optional title and one view per question, and a button pinned to the
 * bottom of the screen. The bottom column measures its own height after each layout and stores it
 * in remembered state. The upper column reads that state as bottom padding, so the list ends above
 * the button instead of under it. Text-input questions send text and focus changes to the view
 * model, and the button sends clicks to it.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import buttons.ToolbarIconButton
import dividers.AddHorizontalDivider
import modifiers.applyScreenModifier
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.theme.WelcomeTheme
/* The other question types' states and screens stay in pending/ or are in no file (README, Left out):
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsDateInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsPhoneInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsSelectInputUiState
*/
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsTextInputUiState
/*
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsYesNoUiState
*/
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel
import com.telrofen.welcome_sdk.ui.theme.IncodeButtonPrimary

/**
 * Stacks a divider, a 24 dp gap, the primary button and a 40 dp gap inside the caller's column.
 * The parameter named modifier is the caller's ColumnScope, not a Modifier. It exists only so the
 * button can call that scope's align, so this must be called from inside a Column, as
 * DynamicFormsContainerScreen does by passing this.
 */
@Composable
fun BottomButtonContainer(
    modifier: ColumnScope,
    isLast: Boolean,
    isLoading: Boolean,
    canProceed: Boolean,
    onClick: () -> Unit,
) {
    AddHorizontalDivider(
        color = WelcomeTheme.ColorPalette.OffWhite
    )

    Spacer(modifier = Modifier.height(24.dp))

    // with(modifier) puts the ColumnScope in reach, which makes
    // Modifier.align(Alignment.CenterHorizontally) resolve. The label is the finish string when
    // isLast is true and the continue string otherwise. enabled and loading pass straight through
    // from the caller.
    IncodeButtonPrimary(
        modifier = with(modifier) { Modifier.align(Alignment.CenterHorizontally) },
        text = stringResource(
            if (isLast)
                R.string.onboard_sdk_btn_finish
            else
                R.string.onboard_sdk_btn_continue
        ),
        enabled = canProceed,
        loading = isLoading,
        onClick = onClick
    )

    Spacer(modifier = Modifier.height(40.dp))
}


/**
 * Each new value emitted by model.state recomposes this screen, and every part below reads from
 * that single uiState snapshot.
 */
@Composable
internal fun DynamicFormsContainerScreen(
    model: DynamicFormsViewModel,
    actionsHandler: ActivityActionsHandler
) {
    val uiState by model.state.collectAsState()

    // The density converts the measured pixel height of the bottom column into dp for the padding.
    val density = LocalDensity.current
    // Height of the bottom button area, kept free below the scrolling content.
    var bottomPadding by remember { mutableStateOf(0.dp) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .applyScreenModifier()
            .navigationBarsPadding()
    ) {

        // On the first frame bottomPadding is 0 dp, so the list can briefly reach under the
        // button. Once the bottom column is laid out, a height of 120 px at density 2 becomes 60
        // dp, and this column recomposes with 60 dp of bottom padding.
        Column(modifier = Modifier.fillMaxSize().padding(bottom = bottomPadding)) {

            // When the handler is null, the 24 dp spacer below keeps the list at a fixed distance
            // from the top in place of the toolbar button.
            val closeButton =  actionsHandler.closeButtonHandlerOrNull()
            if (closeButton != null) {
                ToolbarIconButton(
                    closeHandler = closeButton,
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(end = 8.dp),
                    content = {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                    }
                )
            } else {
                Spacer(modifier = Modifier.height(24.dp))
            }

            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
            ) {
                // The title and its 16 dp gap form one lazy item, which is emitted only when title
                // is non-null.
                if (uiState.title != null) {
                    item {
                        Text(
                            text = uiState.title!!,
                            style = WelcomeTheme.TypographyStyles.headlineMedium
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
                // One item per question, each followed by a 32 dp gap. A question of an unmatched
                // type renders nothing but still gets its gap. The phone, country, yes/no, date and
                // select branches are comments: their screens stay in pending/ or are in no file (README, Left out).
                items(uiState.questions.size){ index ->
                    when (val question = uiState.questions[index]) {
                        is FormsTextInputUiState -> FormsTextInputView(
                            state = question,
                            onTextChanged = model::onTextInputTextChanged,
                            onFocusChanged = model::onFieldFocusChanged
                        )
                        /*
                        is FormsPhoneInputUiState -> FormsPhoneInputScreen(
                            state = question,
                            onTextChanged = model::onPhoneInputTextChanged,
                            onFocusChanged = model::onFieldFocusChanged
                        )
                        is FormsCountrySelectorUiState -> FormsCountrySelectorScreen(
                            state = question,
                            showDialog = model::showCountrySelectorDialog,
                            dismissDialog = model::hideCountrySelectorDialog,
                            onSearchTextChanged = model::onCountrySelectorSearchTextChanged,
                            onCountryItemSelected = model::onCountrySelectorItemSelected,
                            onClearButtonClicked = model::onCountrySelectorClearButtonClicked
                        )
                        is FormsYesNoUiState -> FormsYesNoScreen(
                            state = question,
                            onAnswerSelected = model::onYesNoAnswerSelected
                        )
                        is FormsDateInputUiState -> FormsDateInputScreen(
                            state = question,
                            onLabelClicked = model::onDateInputLableClicked,
                            onDatePickerDismissed = model::onDatePickerDismiss,
                            onDatePickerOkButtonClicked = model::onDatePickerOkButtonClicked,
                        )
                        is FormsSelectInputUiState -> FormsSelectInputScreen(
                            state = question,
                            onAnswerSelected = model::onAnswerSelected
                        )
                        */
                        else -> {}
                    }
                    Spacer(modifier = Modifier.height(32.dp))
                }
            }

            // Weighted children of a Column are measured after the unweighted ones. This spacer
            // therefore gets only the height that the filling list leaves over.
            Spacer(modifier = Modifier.weight(1f, true))
        }

        // This column is aligned to the bottom of the Box and drawn over the upper column's area.
        // onGloballyPositioned runs after each layout and writes the column's height into
        // bottomPadding. Because mutableStateOf compares values structurally by default, writing
        // the same dp again does not trigger another recomposition.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .onGloballyPositioned { coordinates ->
                    bottomPadding = with(density) { coordinates.size.height.toDp() }
                }
        ) {
            // canProceed lets an optional form continue even when it is invalid. With isFormValid
            // false and isOptional true, the button is enabled. With both false, it is disabled.
            BottomButtonContainer(
                modifier = this,
                isLast = uiState.isLast,
                isLoading = uiState.isLoading,
                canProceed = uiState.isFormValid || uiState.isOptional,
                onClick = model::onButtonClicked
            )
        }

    }
}
