package capture

import androidx.camera.core.ImageProxy

/** An image paired with the capture request it was taken for. */
class CapturedImage(@JvmField val request: CaptureRequest, @JvmField val image: ImageProxy)
