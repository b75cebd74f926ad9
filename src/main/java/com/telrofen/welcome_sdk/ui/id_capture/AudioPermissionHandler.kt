package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.ui.id_capture.event.AudioPermissionState
import kotlinx.coroutines.flow.Flow

/**
 * The record-audio permission as the capture screen's host asks for it. IdCaptureModuleKt takes
 * it as a creation parameter of IdCaptureViewModel; CaptureStartupCoroutine asks whether it is
 * granted, requests it, and waits on [state] for the user's answer (GRANTED or DENIED).
 */
interface AudioPermissionHandler {
    val state: Flow<AudioPermissionState>

    fun isGranted(): Boolean

    fun requestPermission()
}
