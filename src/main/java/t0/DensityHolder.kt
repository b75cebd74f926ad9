package t0

import androidx.compose.ui.unit.Density

/** A layout source together with the density of the composition it was created in. */
class DensityHolder(val layoutSource: LayoutSource, val density: Density)
