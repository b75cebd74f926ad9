/*
 * Lists the direct subpackages of one package in a module as package views, for callers that ask a
 * scope for its contents. getContributedDescriptors checks the kind filter, asks the module for
 * child package names, then resolves each accepted name to a package view and drops any with
 * special names or empty contents.
 */
package modulescope

import collectionutils.addIfNotNull
import descriptors.ModuleDescriptor
import naming.FqName
import naming.LanguageInfo
import scopes.DescriptorKindFilter
import scopes.MemberScope
import scopes.TopLevelPackagesExclude

class SubpackagesScope(val moduleDescriptor: ModuleDescriptor, val fqName: FqName) : MemberScope() {
    override val classNames: Set<LanguageInfo?>?
        get() = emptySet()

    override fun toString(): String = ("subpackages of $fqName from $moduleDescriptor")

    override fun getContributedDescriptors(
        kindFilter: DescriptorKindFilter,
        nameFilter: (LanguageInfo) -> Boolean
    ): Collection<Any?> {
        if (!kindFilter.acceptsKinds(DescriptorKindFilter.PACKAGES_MASK)) {
            return listOf()
        }

        // At the root every child is a top-level package, so a filter excluding top-level packages
        // gets nothing.
        if (fqName.toUnsafe().isRoot() && kindFilter.excludes.contains(TopLevelPackagesExclude)) {
            return listOf()
        }

        val subFqNames = moduleDescriptor.getSubPackagesOf(fqName, nameFilter)
        // Sized for every candidate; skipped entries leave the list shorter.
        val result = ArrayList<PackageView>(subFqNames.size)
        for (subFqName in subFqNames) {
            val name = subFqName.shortName()
            if (nameFilter.invoke(name)) {
                // Special names and empty packages are skipped
                val packageView = if (name.isSpecial) {
                    null
                } else {
                    (moduleDescriptor.getPackage(fqName.child(name)) as PackageView).takeUnless { it.isEmpty }
                }
                result.addIfNotNull(packageView)
            }
        }
        return result
    }
}
