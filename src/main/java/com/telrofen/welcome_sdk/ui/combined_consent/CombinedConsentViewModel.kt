package com.telrofen.welcome_sdk.ui.combined_consent

import com.telrofen.welcome_sdk.ResultBus
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.EventTracker
import com.telrofen.welcome_sdk.commons.exceptions.IncodeGenericError
import com.telrofen.welcome_sdk.commons.utils.ResourceHelper
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.CombinedConsentRequest
import com.telrofen.welcome_sdk.modules.CombinedConsent
import com.telrofen.welcome_sdk.results.CombinedConsentResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.common.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The model of the combined consent screen (ConsentScreen, hosted by CombinedConsentActivity; Koin
 * builds it, combinedConsentModule). It fetches the module's consent from the server, keeps the
 * user's ticks, and signs the consent: the module's CombinedConsentResult goes on the ResultBus
 * (SUCCESS once the server accepted the signature, ERROR when a call fails or the server refuses
 * it) and the screen closes.
 */
internal class CombinedConsentViewModel(
    private val incodeWelcomeRepository: IncodeWelcomeRepository,
    combinedConsent: CombinedConsent,
    val eventTracker: EventTracker,
    activityActionHandler: ActivityActionsHandler,
    val resourceHelper: ResourceHelper,
) : BaseViewModel<CombinedConsentUiState>(CombinedConsentUiState(), combinedConsent, activityActionHandler) {

    private val disposables = CompositeDisposable()

    /** The language version of the fetched consent, which its signature names. */
    private var languageConsentId = ""

    init {
        disposables.add(
            incodeWelcomeRepository.getCombinedConsent(combinedConsent.consentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ consent ->
                    languageConsentId = consent.languageConsentId
                    updateUiState { state ->
                        state.copy(
                            title = consent.title,
                            terms = consent.content,
                            consents = consent.checkboxes.map { ConsentCheckbox(it.id, it.text, it.optional) }
                        )
                    }
                }, ::finishWithError)
        )
    }

    /** The terms page has loaded: the checkboxes and the button show. */
    fun updatePageLoadedState() {
        updateUiState { it.copy(isPageLoaded = true) }
    }

    fun updateCheckboxState(id: String, checked: Boolean) {
        updateUiState { state ->
            state.copy(consents = state.consents.map { if (it.checkboxId == id) it.copy(isChecked = checked) else it })
        }
    }

    /** Signs the consent with every checkbox's choice. */
    fun sendCombinedConsent() {
        val request = CombinedConsentRequest(languageConsentId, state.value.consents.associate { it.checkboxId to it.isChecked })
        disposables.add(
            incodeWelcomeRepository.signCombinedConsent(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.isSuccess) {
                        ResultBus.publish(CombinedConsentResult(ResultCode.SUCCESS, null, true))
                        optionallyCloseScreen()
                    } else {
                        finishWithError(IncodeGenericError("Exception occurred while signing consents"))
                    }
                }, ::finishWithError)
        )
    }

    private fun finishWithError(error: Throwable) {
        ResultBus.publish(CombinedConsentResult(ResultCode.ERROR, error))
        optionallyCloseScreen()
    }

    override fun onCleared() {
        disposables.clear()
    }
}
