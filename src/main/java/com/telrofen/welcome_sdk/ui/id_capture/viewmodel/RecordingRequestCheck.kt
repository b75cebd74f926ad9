/*
 * Predicate that is true for any screen-recording state except NOT_REQUESTED, so first() waits
 * past it.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.commons.ValidationHelper

object RecordingRequestCheck {
    suspend fun runCheck(value: ValidationHelper.ScreenRecordingState): Boolean {
        return value != ValidationHelper.ScreenRecordingState.NOT_REQUESTED
    }
}
