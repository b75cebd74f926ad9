/*
 * Holds one log event's name, payload, vendor tag, level and cloud flag, hashing all five fields
 * and printing them under the label Event.
 */
package analytics.event

import java.util.Objects

data class LogEvent2(
    val name: String?,
    val data: String?,
    val vendorTag: String?,
    val logLevel: Enum<*>?,
    val isCloudLog: Boolean,
) {
    override fun hashCode(): Int = Objects.hash(name, data, vendorTag, logLevel, isCloudLog)

    override fun toString(): String =
        "Event(name='$name', data=$data, vendorTag=$vendorTag, logLevel=$logLevel, isCloudLog=$isCloudLog)"
}
