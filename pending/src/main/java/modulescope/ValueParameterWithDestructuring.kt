/*
 * A value parameter that also carries a list of destructuring variables, computed lazily from a
 * supplied function. copyWithOwner builds the same kind of parameter under a new owner, name and
 * index, with no original and no source element.
 */
package modulescope

import annotations.Annotations
import declarations.DeclarationDescriptor
import descriptors.CapabilityEntry
import descriptors.SourceElement
import naming.LanguageInfo
import types.KotlinType
import kotlin.jvm.functions.Function0

class ValueParameterWithDestructuring(
    containingDeclaration: CapabilityEntry,
    original: ValueParameterDescriptorImpl?,
    index: Int,
    annotations: Annotations,
    name: LanguageInfo,
    outType: KotlinType,
    declaresDefaultValue: Boolean,
    isCrossinline: Boolean,
    isNoinline: Boolean,
    varargElementType: KotlinType?,
    source: SourceElement,
    destructuringVariables: Function0<List<Any?>>,
) : ValueParameterDescriptorImpl(
    containingDeclaration, original, index, annotations, name, outType, declaresDefaultValue, isCrossinline, isNoinline,
    varargElementType, source
) {
    /**
     * Kotlin's default lazy runs the supplier at most once and caches the list.
     */
    val destructuringVariables: Lazy<List<Any?>> = lazy(destructuringVariables)

    override fun copyWithOwner(
        newOwner: DeclarationDescriptor,
        newName: LanguageInfo,
        index: Int,
    ): ValueParameterDescriptorImpl = ValueParameterWithDestructuring(
        newOwner, null, index, getAnnotations(), newName, getType(), declaresDefaultValue(),
        isCrossinline, isNoinline, varargElementType, SourceElement.NO_SOURCE,
        { destructuringVariables.value }
    )
}
