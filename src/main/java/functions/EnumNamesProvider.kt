package functions

import app.dispatch3.ComponentHolder
import app.reflect.LibraryMembers
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor

/**
 * Gives a set of member names of a [ComponentHolder], picked by [kind]: 25 the names of the
 * functions and properties of the holder's enum class (kind 15, whose fourth slot holds the
 * class), as kotlin-reflect's own private enum-entry table computes them.
 */
class EnumNamesProvider(private val holder: ComponentHolder, private val kind: Int) : () -> Set<Name> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Set<Name> {
        val owner = holder.fourth as DeserializedClassDescriptor
        val entries = LibraryMembers.field(owner, "enumEntries")
        return LibraryMembers.callMember(
            entries,
            "computeEnumMemberNames",
            arrayOf()
        ) as Set<Name>
    }
}
