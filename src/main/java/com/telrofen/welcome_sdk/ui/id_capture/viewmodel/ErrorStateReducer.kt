/*
 * Builds an error screen state on top of a given base state, so that callers can apply it as a
 * plain function, with invoke handing off to reduceState. Both branches carry the retry flag and
 * the repository's remaining upload attempts, read when the reduction runs.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureValidationException

/**
 * Reduces a base [CaptureUiState] to an error state for [exception].
 *
 * For [IdCaptureValidationException.UnacceptableId] the country whose code matches the
 * exception's country code is attached as well.
 */
internal class ErrorStateReducer(
    private val exception: IncodeException,
    private val viewModel: IdCaptureViewModel,
    private val canRetry: Boolean
) : Function1<CaptureUiState, CaptureUiState> {

    override fun invoke(baseState: CaptureUiState): CaptureUiState = reduceState(baseState)

    fun reduceState(baseState: CaptureUiState): CaptureUiState {
        return if (exception is IdCaptureValidationException.UnacceptableId) {
            // Both sides are uppercased, so "us" matches "US". A null code never equals a country
            // code, so matchingCountry is then null; with duplicate codes, find takes the first in
            // list order.
            val submittedCountryCode = exception.countryCode?.uppercase()
            val countries = viewModel.countryList
            val matchingCountry = countries.find {
                it.code.uppercase() == submittedCountryCode
            }
            CaptureUiState.ErrorUnacceptableId(
                baseState,
                exception,
                matchingCountry,
                canRetry,
                viewModel.idCaptureRepository.uploadAttemptsRemaining
            )
        } else {
            CaptureUiState.Error(
                baseState,
                exception,
                canRetry,
                viewModel.idCaptureRepository.uploadAttemptsRemaining
            )
        }
    }
}
