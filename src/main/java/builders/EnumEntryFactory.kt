package builders

import app.dispatch3.ComponentHolder
import app.reflect.LibraryMembers
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor

/**
 * Builds the descriptor of one entry by its name, picked by [kind]: 9 an enum entry of [owner]
 * (ComponentHolder kind 15, the enum entries of a deserialized enum class). kotlin-reflect builds
 * the entry in its own private enum-entry table, so this hands on to that table's findEnumEntry.
 */
class EnumEntryFactory(
    private val kind: Int,
    private val holder: ComponentHolder,
    private val owner: DeserializedClassDescriptor
) : (Name) -> ClassDescriptor? {
    override fun invoke(name: Name): ClassDescriptor? {
        val entries = LibraryMembers.field(owner, "enumEntries")
        return LibraryMembers.callMember(
            entries,
            "findEnumEntry",
            arrayOf(Name::class.java),
            name
        ) as ClassDescriptor?
    }
}
