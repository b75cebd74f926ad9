package com.telrofen.camera.analysis.face

/**
 * What the face analyzer reports for a frame; the events are the nested types of
 * [FaceAnalysisEvent].
 */
interface AnalysisEvent
