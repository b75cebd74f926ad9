package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.lifecycle.ViewModel
import com.telrofen.welcome_sdk.DelayedOnboardingHandler
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.EventTracker
import com.telrofen.welcome_sdk.commons.ScanConfigProvider
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The ID capture screen's steps before the camera (IdCaptureActivity): the document selection when
 * the module names no document, the tutorial when the module asks for it, then the capture of the
 * chosen document. Written from its Koin definition (IdCaptureModuleKt) and the events its screens
 * send; the digital ID it also takes there (DigitalIdRepository) reads hidden strings and stays
 * out, so a digital ID is not offered and its events change nothing.
 */
class InitIdCaptureViewModel(
    val scanConfigProvider: ScanConfigProvider,
    val idCaptureAnalytics: IdCaptureAnalytics,
    val incodeWelcomeRepository: IncodeWelcomeRepository,
    val welcome: IncodeWelcome,
    val onEvent: EventTracker,
    val idScan: IdScan,
    val delayedOnboardingHandler: DelayedOnboardingHandler,
) : ViewModel() {

    enum class Step { DocumentSelection, Tutorial, Capture }

    /** The step shown and the document it is for (null until one is chosen). */
    data class State(val step: Step, val idType: IdScan.IdType?)

    private val mutableState = MutableStateFlow(
        State(
            step = when {
                idScan.idType == null -> Step.DocumentSelection
                idScan.showTutorials -> Step.Tutorial
                else -> Step.Capture
            },
            idType = idScan.idType,
        )
    )
    val state: StateFlow<State> = mutableState.asStateFlow()

    fun onEvent(event: InitIdCaptureUiEvent) {
        when (event) {
            is InitIdCaptureUiEvent.DocumentSelected -> if (event.idType != IdScan.IdType.DIGITAL_ID) {
                mutableState.update {
                    State(if (idScan.showTutorials) Step.Tutorial else Step.Capture, event.idType)
                }
            }
            InitIdCaptureUiEvent.ContinueFromTutorial -> mutableState.update { it.copy(step = Step.Capture) }
            else -> Unit
        }
    }
}
