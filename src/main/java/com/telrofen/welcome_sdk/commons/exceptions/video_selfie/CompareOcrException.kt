/*
 * Exception with a fixed VideoSelfieException message, signalling that the OCR text from the video
 * selfie differs from the ID scan.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import androidx.annotation.Keep
import java.lang.Deprecated as Keep2

@Keep2
@Keep
class CompareOcrException : VideoSelfieException("The OCR from Video Selfie does not match the OCR from ID Scan") {
    companion object {
        private var counterSeed = 1
        private var counterState = (counterSeed + 83) % 128
    }
}
