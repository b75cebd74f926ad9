/*
 * A capability whose text is built once, at construction, by formatting kind.messageFormat with
 * formatParams inside "[Error type: ...]"; every other member returns a fixed empty or shared
 * value.
 */
package app.types

import capabilities.CameraCapability
import profiles.CapabilityProfile
import registry.DefaultTypeRegistry
import registry.TypeRegistry

class ErrorType(@JvmField val kind: CoreConfigLoader, @JvmField vararg val formatParams: String) : CameraCapability {
    @JvmField
    val message = "[Error type: ${String.format(kind.messageFormat, *formatParams)}]"

    override val parameters: List<Any?> get() = emptyList()
    override fun capabilityProfile(): CapabilityProfile = ErrorValues.errorProfile
    override fun isMarkedNullable(): Boolean = false
    override fun nestedTypes(): Collection<Any?> = emptyList()
    override fun memberScope(): TypeRegistry = DefaultTypeRegistry.instance
    override fun toString(): String = message
}
