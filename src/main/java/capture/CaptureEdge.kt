package capture

import androidx.core.util.Consumer

/** Where a capture node hands each image that matches its open request. */
class CaptureEdge(@JvmField val imageConsumer: Consumer<CapturedImage>)
