/*
 * Datadog event mapper that passes every event through unchanged.
 */
package event.passthrough

/** Returns the input event unchanged. */
class IdentityTransform : com.datadog.android.event.EventMapper<Any> {
    override fun map(event: Any): Any = event
    /**
     * All instances are equal, so the constant hash keeps the equals contract.
     */
    override fun equals(other: Any?) = other is IdentityTransform
    override fun hashCode() = 0
}
