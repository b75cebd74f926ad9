package com.telrofen.welcome_sdk.ui.camera.video_selfie

/**
 * Where the voice consent step's face recognition is (VideoRecordingPresenter): the user is asked to face
 * the camera ([FaceScan]), the face matched the session's ([FaceMatched]) or it did not ([FaceMatchError]).
 */
enum class VoiceConsentFaceRecognitionState {
    FaceScan,
    FaceMatched,
    FaceMatchError,
}
