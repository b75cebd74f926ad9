package ranges

import app.camera.range.DynamicRangeSpec

object DefaultRanges {

    /** The ranges of a camera that reports no dynamic range profiles: no profiles to hold. */
    @JvmField
    val fallback: DynamicRangeSpec = DynamicRangeSpec(null, 25)
}
