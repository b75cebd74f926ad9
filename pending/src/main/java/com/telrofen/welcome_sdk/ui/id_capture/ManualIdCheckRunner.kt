/*
 * Marks in the repository that a manual ID check is needed, then suspends until the returned
 * observable emits its first event and returns that event.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import flows.EventFlowFactory
import rxflows.ObservableFlowSource

internal class ManualIdCheckRunner(private val repository: IdCaptureRepository) {
    suspend operator fun invoke(): Any {
        val observable = repository.incodeWelcomeRepository.setManualIdCheckNeeded(true)
        val events = EventFlowFactory.create(ObservableFlowSource(observable, null))
        return EventFlowFactory.awaitFirst(events)
    }
}
