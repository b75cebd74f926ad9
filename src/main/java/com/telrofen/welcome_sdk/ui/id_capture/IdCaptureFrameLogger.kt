package com.telrofen.welcome_sdk.ui.id_capture

import Logging.Logger3
import com.telrofen.camera.analysis.document.CaptureInfo
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.recogkitandroid.IdCaptureKitAndroid
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONObject

/**
 * The ID capture's frame log: what the analyzer read on a frame (its CaptureInfo) and the event it
 * turned into, sent to the server ("omni/log/frame/v2") when the analyzer's config has the frame
 * log on (DocumentAnalyzer.Config.isFrameLogEnabled). DocumentEventsCollector adds every abort
 * event. IdCaptureModuleKt builds it with the scan, the analyzer's config and the recognition kit.
 */
class IdCaptureFrameLogger(
    private val incodeWelcomeRepository: IncodeWelcomeRepository,
    private val idScan: IdScan,
    private val documentAnalyzerConfig: DocumentAnalyzer.Config,
    private val idCaptureKitAndroid: IdCaptureKitAndroid,
) {

    /**
     * Sends the frame's entry when the frame log is on; [isCaptured] says whether the frame was
     * the one kept for the upload.
     */
    fun addFrameLogAndSendConditionally(
        documentType: DocumentType,
        captureInfo: CaptureInfo,
        event: DocumentAnalysisEvent,
        isCaptured: Boolean,
    ) {
        if (!documentAnalyzerConfig.isFrameLogEnabled) return
        val frameLog = JSONObject()
            .put("documentType", documentType.name)
            .put("idCategory", idScan.getIdCategory().name)
            .put("event", (event as? DocumentAnalysisEvent.AnalysisAbortEvent)?.description ?: event.javaClass.simpleName)
            .put("captured", isCaptured)
            .putOpt("side", captureInfo.side?.name)
            .putOpt("idType", captureInfo.idType)
            .putOpt("cls", captureInfo.cls)
            .putOpt("blur", captureInfo.blur)
            .putOpt("glare", captureInfo.glare)
            .putOpt("brightness", captureInfo.brightness)
            .putOpt("frontScore", captureInfo.frontScore)
            .putOpt("backScore", captureInfo.backScore)
            .putOpt("idScore", captureInfo.idScore)
            .putOpt("passportScore", captureInfo.passportScore)
            .putOpt("docAreaRatio", captureInfo.docAreaRatio)
            .putOpt("iouScore", captureInfo.iouScore)
            .put("aligned", captureInfo.isAligned)
        incodeWelcomeRepository.logFrame(documentType.name, frameLog)
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { Logger3.e(it) })
    }
}
