/*
 * Turns failed selfie validations into typed exceptions, each pairing a title and subtitle string
 * resource with a numeric error code for the UI to show. The companion's from() is the entry
 * point: it reads the error code of an HTTP exception and picks the matching subclass, and
 * anything it cannot match becomes Unknown. Several subclasses share resources, so the error code
 * is what tells them apart.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan

import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.commons.exceptions.IncodeHttpException

@Keep
sealed class SelfieScanValidationException(
    @StringRes
    private val titleResId: Int?,
    @StringRes
    private val subtitleResId: Int?,
    val errorCode: Int
) : IncodeException.ValidationException() {
    /**
     * The resource ids are nullable to match the overridden getters, but every subclass here
     * passes non-null ids.
     */
    override fun getSubtitleResId() = subtitleResId

    override fun getTitleResId() = titleResId

    /**
     * Unknown shows the same title and subtitle as BadQuality; only errorCode, -2 against 3010,
     * tells them apart.
     */
    @Keep
    class Unknown : SelfieScanValidationException(
        titleResId = R.string.onboard_sdk_face_scan_failed_feedback_selfie_capture_failed_title,
        subtitleResId = R.string.onboard_sdk_face_scan_error_3010,
        errorCode = -2
    )

    @Keep
    class BadQuality : SelfieScanValidationException(
        titleResId = R.string.onboard_sdk_face_scan_failed_feedback_selfie_capture_failed_title,
        subtitleResId = R.string.onboard_sdk_face_scan_error_3010,
        errorCode = 3010
    )

    /**
     * Shares its title with FaceNotFound but names multiple faces in the subtitle.
     */
    @Keep
    class MultipleFaces : SelfieScanValidationException(
        titleResId = R.string.onboard_sdk_face_scan_failed_feedback_face_not_aligned_title,
        subtitleResId = R.string.onboard_sdk_feedback_multiple_faces_detected,
        errorCode = 4010
    )

    @Keep
    class Blurry : SelfieScanValidationException(
        titleResId = R.string.onboard_sdk_face_scan_failed_feedback_selfie_capture_failed_title,
        subtitleResId = R.string.onboard_sdk_face_scan_error_3006,
        errorCode = 3006
    )

    /**
     * Codes 100 to 104 are single values that from() maps one to one onto these five subclasses.
     */
    @Keep
    class Brightness : SelfieScanValidationException(
        titleResId = R.string.onboard_sdk_face_scan_failed_feedback_too_dark_title,
        subtitleResId = R.string.onboard_sdk_face_scan_failed_feedback_too_dark_hint,
        errorCode = 100
    )

    @Keep
    class Lenses : SelfieScanValidationException(
        titleResId = R.string.onboard_sdk_face_scan_failed_feedback_lenses_detected_title,
        subtitleResId = R.string.onboard_sdk_face_scan_failed_feedback_lenses_detected_hint,
        errorCode = 101
    )

    @Keep
    class Mask : SelfieScanValidationException(
        titleResId = R.string.onboard_sdk_face_scan_failed_feedback_face_mask_detected_title,
        subtitleResId = R.string.onboard_sdk_face_scan_failed_feedback_face_mask_detected_hint,
        errorCode = 102
    )

    @Keep
    class ClosedEyes : SelfieScanValidationException(
        titleResId = R.string.onboard_sdk_face_scan_failed_feedback_eyes_closed_title,
        subtitleResId = R.string.onboard_sdk_face_scan_failed_feedback_eyes_closed_hint,
        errorCode = 103
    )

    @Keep
    class HeadCover : SelfieScanValidationException(
        titleResId = R.string.onboard_sdk_face_scan_failed_feedback_head_covered_title,
        subtitleResId = R.string.onboard_sdk_face_scan_failed_feedback_head_covered_hint,
        errorCode = 104
    )

    @Keep
    class FaceNotFound : SelfieScanValidationException(
        titleResId = R.string.onboard_sdk_face_scan_failed_feedback_face_not_aligned_title,
        subtitleResId = R.string.onboard_sdk_face_scan_failed_feedback_face_not_aligned_hint,
        errorCode = 3004
    )

    @Keep
    class Spoof : SelfieScanValidationException(
        titleResId = R.string.onboard_sdk_face_scan_failed_feedback_selfie_capture_failed_title,
        subtitleResId = R.string.onboard_sdk_spoof_detected,
        errorCode = -1
    )

    companion object {
        fun from(e: Throwable): SelfieScanValidationException {
            return if (e is IncodeHttpException) {
                // A null errorCode makes the when subject null, which matches no branch and yields
                // Unknown.
                when (e.errorCode?.toInt()) {
                    100 -> Brightness()
                    101 -> Lenses()
                    102 -> Mask()
                    103 -> ClosedEyes()
                    104 -> HeadCover()
                    3006 -> Blurry()
                    // Seven codes collapse into FaceNotFound, whose errorCode is always 3004, so
                    // an incoming 3007 comes out as 3004 and the original code is lost.
                    3004, 1003, 3007, 3005, 4019, 3008, 3009 -> FaceNotFound()
                    4010 -> MultipleFaces()
                    3010 -> BadQuality()
                    else -> Unknown()
                }
            } else {
                // Any throwable that is not an IncodeHttpException maps here, whatever its type,
                // and carries errorCode -2.
                Unknown()
            }
        }
    }

}
