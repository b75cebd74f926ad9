/*
 * Immutable analytics event holding a type name and four nullable maps; toString prints every
 * field under the label Event.
 */
package analytics

internal data class Event2(
    val eventType: String,
    val eventProperties: Map<String, Any>?,
    val userProperties: Map<String, Any>?,
    val groups: Map<String, Any>?,
    val groupProperties: Map<String, Any>?
) {
    override fun toString(): String =
        "Event(eventType=$eventType, eventProperties=$eventProperties, userProperties=$userProperties, " +
            "groups=$groups, groupProperties=$groupProperties)"
}
