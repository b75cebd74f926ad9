package com.telrofen.camera

import androidx.camera.core.FocusMeteringAction

import kotlinx.coroutines.CoroutineScope

internal class IncodeCameraFocusBlockingAction(
    private val camera: IncodeCamera<*>,
    private val x: Float,
    private val y: Float,
) : suspend (CoroutineScope) -> FocusMeteringAction {

    override suspend fun invoke(scope: CoroutineScope): FocusMeteringAction {
        val meteringPointFactory = camera.previewView.meteringPointFactory
        // The factory-converted coordinates, not the raw x and y, go into the metering point.
        // Metering point at the converted position, carrying the factory's aspect ratio
        val meteringPoint = meteringPointFactory.createPoint(x, y)

        val builder = FocusMeteringAction.Builder(meteringPoint, FocusMeteringAction.FLAG_AF)
        builder.disableAutoCancel()

        // A fresh D_2 is built on each invoke and nothing suspends, so nothing is cached between
        // calls.
        return builder.build()
    }
}
