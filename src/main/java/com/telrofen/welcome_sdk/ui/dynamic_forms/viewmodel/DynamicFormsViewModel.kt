package com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel

import com.telrofen.welcome_sdk.ResultBus
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.EventTracker
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.results.DynamicFormsResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.common.BaseViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsContainerUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsTextInputUiState
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The model of the dynamic forms screen (DynamicFormsContainerScreen, hosted by
 * DynamicFormsActivity; Koin builds it, dynamicFormsModule): it shows the module's title and
 * questions, keeps the answers, and on the button submits them (omni/form-answer/submit); the
 * module's DynamicFormsResult goes on the ResultBus (SUCCESS with the answers, ERROR when the call
 * fails) and the screen closes. The phone number util and the default country code are for the
 * phone and country questions, which stay in pending/.
 */
internal class DynamicFormsViewModel(
    activityActionsHandler: ActivityActionsHandler,
    dynamicForms: DynamicForms,
    private val incodeWelcomeRepository: IncodeWelcomeRepository,
    val eventTracker: EventTracker,
    val phoneNumberUtil: PhoneNumberUtil,
    val defaultCountryCode: String,
) : BaseViewModel<FormsContainerUiState>(
    FormsContainerUiState(
        questions = dynamicForms.questions.map { FormsTextInputUiState(it.id, it.text) },
        title = dynamicForms.title,
        isLast = true,
        isOptional = dynamicForms.isOptional,
    ),
    dynamicForms,
    activityActionsHandler
) {

    private val disposables = CompositeDisposable()

    fun onTextInputTextChanged(id: String, text: String) {
        updateQuestions { if (it.id == id) it.copy(answer = text) else it }
    }

    fun onFieldFocusChanged(id: String, isFocused: Boolean) {
        updateQuestions { if (it.id == id) it.copy(isFocused = isFocused) else it }
    }

    /** Submits every answered question's answer. */
    fun onButtonClicked() {
        val answers = state.value.questions.filter { !it.answer?.toString().isNullOrBlank() }.associate { it.id to it.answer.toString() }
        updateUiState { it.copy(isLoading = true) }
        disposables.add(
            incodeWelcomeRepository.submitFormAnswers(answers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    ResultBus.publish(DynamicFormsResult(ResultCode.SUCCESS, null, answers))
                    optionallyCloseScreen()
                }, { error ->
                    ResultBus.publish(DynamicFormsResult(ResultCode.ERROR, error))
                    optionallyCloseScreen()
                })
        )
    }

    /** The form is valid once every question has an answer. */
    private fun updateQuestions(change: (FormsTextInputUiState) -> FormsTextInputUiState) {
        updateUiState { state ->
            val questions = state.questions.map { if (it is FormsTextInputUiState) change(it) else it }
            state.copy(questions = questions, isFormValid = questions.all { !it.answer?.toString().isNullOrBlank() })
        }
    }

    override fun onCleared() {
        disposables.clear()
    }
}
