package capture

import androidx.camera.core.impl.DeferrableSurface

/**
 * The input side of a capture node (the node's field d): the main surface the camera writes into and,
 * for a dual capture, the secondary one. The node closes both when it is released.
 */
class CaptureInputs(
    @JvmField val mainSurface: DeferrableSurface,
    @JvmField val secondarySurface: DeferrableSurface?,
)
