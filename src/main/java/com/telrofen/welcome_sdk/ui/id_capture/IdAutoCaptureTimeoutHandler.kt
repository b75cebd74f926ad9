package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.modules.IdScan
import kotlinx.coroutines.delay

/**
 * The ID capture's auto-capture timeout: IdCaptureViewModel waits on it each time it starts or
 * restarts the timer and switches to the manual capture when it returns. The time comes from the
 * scan's repository (IdCaptureRepository.autoCaptureTimeout); the expiry is reported to the
 * analytics. IdCaptureModuleKt builds one per view model with the view model's scan and repository.
 */
class IdAutoCaptureTimeoutHandler(
    private val idScan: IdScan,
    private val idCaptureAnalytics: IdCaptureAnalytics,
    private val repository: IdCaptureRepository,
) {

    /** Suspends for the auto-capture timeout, then reports its expiry. Cancelled with the timer. */
    suspend fun awaitTimeout() {
        delay(repository.autoCaptureTimeout)
        idCaptureAnalytics.sendAutoCaptureTimeout()
    }
}
