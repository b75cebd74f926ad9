package app.core

import zalnorex.DeviceProfiler

/**
 * No-argument callback whose body is selected by [kind] and applied to [target].
 * Kind 13: the last-location lookup failed, so [DeviceProfiler] sends its profile without a
 * location.
 */
class DelegatingFunction(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            else -> {
                (target as DeviceProfiler).sendProfile(null)
                Unit
            }
        }
    }
}
