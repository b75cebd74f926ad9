package app.callbacks

import java.util.Locale

/**
 * No-argument callback whose body is selected by [kind] and applied to [value].
 * Kind 3: the device brand with its first letter in upper case (DeviceInfo's lazy brand).
 */
class LocationCallback(
    private val value: String,
    private val kind: Int
) : () -> String {

    override fun invoke(): String {
        return when (kind) {
            else -> value.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.US) else it.toString() }
        }
    }
}
