/*
 * Builds a state transform for one analysis event: given the current UI state, it returns the
 * feedback state matching the event's subtype, wrapping the current state, or the current state
 * unchanged.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel

import com.telrofen.camera.analysis.face.AnalysisEvent
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.welcome_sdk.ui.selfie_scan.state.SelfieScanUiState

internal class FaceFeedbackMapper(private val event: AnalysisEvent) : (SelfieScanUiState) -> SelfieScanUiState {
    override fun invoke(state: SelfieScanUiState): SelfieScanUiState = mapToFeedback(state)

    /**
     * Branches are tried in order and the first matching type wins; FaceNotInConstraint and
     * NoLandmarksDetected both yield FeedbackAlignFace, and for FaceRotated.Left with state S the
     * result is FeedbackFaceRotatedLeft(S), while an event matching no branch, including a
     * FaceRotated that is neither Left nor Right, leaves S as is.
     */
    private fun mapToFeedback(state: SelfieScanUiState): SelfieScanUiState =
        when (event) {
            is FaceAnalysisEvent.NoFaceDetected -> SelfieScanUiState.FeedbackNoFaceDetected(state)
            is FaceAnalysisEvent.FaceTilted -> SelfieScanUiState.FeedbackFaceTilted(state)
            is FaceAnalysisEvent.FaceRotated.Left -> SelfieScanUiState.FeedbackFaceRotatedLeft(state)
            is FaceAnalysisEvent.FaceRotated.Right -> SelfieScanUiState.FeedbackFaceRotatedRight(state)
            is FaceAnalysisEvent.WrongDistance.TooClose -> SelfieScanUiState.FeedbackTooClose(state)
            is FaceAnalysisEvent.WrongDistance.TooFar -> SelfieScanUiState.FeedbackTooFar(state)
            is FaceAnalysisEvent.FaceNotInConstraint -> SelfieScanUiState.FeedbackAlignFace(state)
            is FaceAnalysisEvent.LensesDetected -> SelfieScanUiState.FeedbackLensesDetected(state)
            is FaceAnalysisEvent.HeadCoverDetected -> SelfieScanUiState.FeedbackHeadCovered(state)
            is FaceAnalysisEvent.ClosedEyesDetected -> SelfieScanUiState.FeedbackEyesClosed(state)
            is FaceAnalysisEvent.LowImageQuality -> SelfieScanUiState.FeedbackLowImageQuality(state)
            is FaceAnalysisEvent.NoLandmarksDetected -> SelfieScanUiState.FeedbackAlignFace(state)

            else -> state
        }
}
