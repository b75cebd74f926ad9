package com.telrofen.camera.analysis

import com.telrofen.camera.analysis.face.AnalysisEvent

/**
 * The outcome of one face analysis stage on a frame: passed, with the event the stage found if
 * any, or rejected with the event that tells why. A rejection ends the analysis of the frame.
 */
sealed class AnalysisResult

class PassResult(val passedEvent: AnalysisEvent? = null) : AnalysisResult()

class RejectResult(val rejectEvent: AnalysisEvent) : AnalysisResult()
