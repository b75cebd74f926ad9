package com.telrofen.camera.analysis

/**
 * The common base of the analysis steps run on a camera frame: the document checks
 * (app.camera2, [analyze] on a document capture) and the face stages (app.camera3, [process] on a
 * face analysis session). A step overrides the one its analyzer calls. The int argument is unused.
 */
abstract class f_2(arity: Int) {

    open fun analyze(capture: Any, log: ((String) -> Unit)?): CallbackRequest =
        throw UnsupportedOperationException("${javaClass.name} is not a document check")

    open fun process(o: Any, log: ((String) -> Unit)?): e_2 =
        throw UnsupportedOperationException("${javaClass.name} is not a face stage")
}
