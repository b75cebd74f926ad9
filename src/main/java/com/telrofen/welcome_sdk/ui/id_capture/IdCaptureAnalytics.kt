package com.telrofen.welcome_sdk.ui.id_capture

import Logging.Logger3
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.EventTracker
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject

/**
 * The ID capture's analytics, sent as interview events through the repository: the first
 * document frame found (BoundsDetectedCollector), the first classification of the document
 * (IdCaptureViewModel) and the expiry of the auto capture (IdAutoCaptureTimeoutHandler), which
 * carries the analyzer's refusals stored since the last event (DocumentEventsCollector).
 * IdCaptureModuleKt builds it with the repository and the SDK's event tracker.
 */
class IdCaptureAnalytics(
    private val repository: IncodeWelcomeRepository,
    private val onEvent: EventTracker,
) {

    private val eventValues = mutableListOf<String>()

    /** Keeps [value] (an analyzer refusal) for the next auto-capture timeout event. */
    fun storeEventValue(value: String) {
        synchronized(eventValues) { eventValues.add(value) }
    }

    fun sendCaptureFrameDetected(event: DocumentAnalysisEvent.BoundsDetected) {
        send("idCaptureFrameDetected", JSONObject().put("side", event.side.name))
    }

    fun sendFirstClassification(event: DocumentAnalysisEvent.IdTypeExtracted) {
        send(
            "idFirstClassification",
            JSONObject().putOpt("idType", event.idType).putOpt("side", event.side?.name)
        )
    }

    /** The auto capture expired: sends the refusals stored since and clears them. */
    fun sendAutoCaptureTimeout() {
        val values = synchronized(eventValues) { eventValues.toList().also { eventValues.clear() } }
        send("idAutoCaptureTimeout", JSONObject().put("events", JSONArray(values)))
    }

    private fun send(name: String, data: JSONObject) {
        val event = JSONObject()
            .put("event", name)
            .put("timestamp", System.currentTimeMillis())
            .put("data", data)
        repository.submitInterviewEvent(event)
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { Logger3.e(it) })
    }
}
