/*
 * Holds a telemetry metric, a message and an optional property map, and compares metrics by value
 * over both fields.
 */
package metric

class Metric(
    val message: String,
    val additionalProperties : Map<*, *>?) : TelemetryEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Metric) return false
        if (message != other.message) return false
        if (additionalProperties != other.additionalProperties) return false
        return true
    }

    override fun hashCode(): Int {
        var result = message.hashCode()
        // A null map hashes as 0, so two metrics with null maps and equal messages get equal
        // hashes, as equals requires.
        result = 31 * result + (additionalProperties?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Metric(message=$message, additionalProperties=$additionalProperties)"
    }
}
