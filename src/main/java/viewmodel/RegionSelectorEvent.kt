package viewmodel

/**
 * What the region selector's view model tells [com.cylanix.libs.coremodules.regions.ui.RegionSelectorActivity]
 * to do, once per event.
 */
internal sealed class RegionSelectorEvent {

    /** Open the external URL that the page passed in a browser. */
    object OpenExternalLink : RegionSelectorEvent()

    /** A region has been chosen and reported: the selector is done. */
    object RenderRegionList : RegionSelectorEvent()
}
