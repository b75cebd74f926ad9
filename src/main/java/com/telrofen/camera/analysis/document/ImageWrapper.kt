package com.telrofen.camera.analysis.document

/**
 * What the document camera's analyzer reports on its frames: the [DocumentAnalysisEvent]s.
 */
interface ImageWrapper
