package com.telrofen.camera

import B.C_2
import B.D_2
import B.j0_2

import kotlinx.coroutines.CoroutineScope

internal class IncodeCameraFocusBlockingAction(
    private val camera: IncodeCamera,
    private val x: Float,
    private val y: Float,
) : suspend (CoroutineScope) -> D_2 {

    override suspend fun invoke(scope: CoroutineScope): D_2 {
        val meteringPointFactory = camera.previewView.meteringPointFactory
        // The factory-converted coordinates, not the raw x and y, go into the metering point.
        val point = meteringPointFactory.a(x, y)

        // Metering point at the converted position, carrying the factory's aspect ratio
        val meteringPoint = j0_2()
        meteringPoint.a = point.x
        meteringPoint.b = point.y
        meteringPoint.c = meteringPointFactory.a

        val builder = C_2(meteringPoint, 1)
        builder.d = 0L

        // A fresh D_2 is built on each invoke and nothing suspends, so nothing is cached between
        // calls.
        return D_2(builder)
    }
}
