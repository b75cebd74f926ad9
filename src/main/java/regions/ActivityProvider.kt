/*
 * Supplies one of the activity's view model objects, chosen by index: 0 gives the factory, 1 the
 * store, and any other index the creation extras.
 */
package regions

import com.cylanix.libs.coremodules.regions.ui.RegionSelectorActivity

internal class ActivityProvider(
    private val activity: RegionSelectorActivity,
    private val index: Int,
) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
