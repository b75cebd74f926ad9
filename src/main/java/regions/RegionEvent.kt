package regions

/**
 * What the user did on the region selector screen, e.g. [RegionSelected].
 */
internal sealed class RegionEvent
