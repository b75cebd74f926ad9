/*
 * Plain immutable record of one locally kept ID scan: image paths for both sides, ID type, scan
 * step, capture type, and completion and sync flags.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.entity

import com.telrofen.welcome_sdk.data.remote.beans.CaptureType

internal data class IdScanEntity(
    val id: Long,
    val frontIdImagePath: String?,
    val backIdImagePath: String?,
    val idType: String?,
    val isSecondId: Boolean,
    val scanStep: String?,
    val captureType: CaptureType,
    val isCompleted: Boolean,
    val isSynced: Boolean
)
