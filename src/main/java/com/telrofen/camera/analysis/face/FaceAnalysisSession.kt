package com.telrofen.camera.analysis.face

import android.graphics.Bitmap
import com.telrofen.recogkitandroid.Face
import com.telrofen.recogkitandroid.FaceAttributes

/**
 * What the face stages know about one camera frame: the stages run in order on it, each reading
 * what the ones before it found (faces, landmarks, attributes, crop) and adding its own.
 */
class FaceAnalysisSession(
    /** The analyzed frame. */
    val bitmap: Bitmap,
    val config: FaceAnalyzer.Config,
) {
    /** The faces found on [bitmap]; set by the detection stage. */
    var faces: List<Face> = emptyList()

    /** The first face found; read only once a face was found. */
    val face: Face by lazy(FirstFaceSupplier(this))

    /** The first face's landmarks, null when no face was found. */
    val landmarksOrNull: FaceLandmarks? by lazy(FaceLandmarksBuilder(this))

    val landmarks: FaceLandmarks by lazy(LandmarksSupplier(this))

    /** The crop geometry of the face, from its eyes. */
    val metadata: FaceMetadata by lazy(FaceMetadataFactory(this))

    /** The face cut out of [bitmap]; set by the crop stage. */
    var croppedBitmap: Bitmap? = null

    /** The face's attributes; set by the attribute stage. */
    var faceAttributes: FaceAttributes? = null

    /** The measures reported with the events. */
    var captureInfo: FaceCaptureInfo = FaceCaptureInfo()

    /**
     * Replaces [captureInfo] with what [updater] makes of it; the stages pass their merged
     * adapters, typed (Any?) -> Any?, which return a [FaceCaptureInfo].
     */
    fun updateCaptureInfo(updater: (FaceCaptureInfo) -> Any?) {
        captureInfo = updater(captureInfo) as FaceCaptureInfo
    }
}
