package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp

/** The alignments of a spaced arrangement: [start] packs a column's children at its top. */
object SpacedAlignments {
    val start: Alignment.Vertical = Alignment.Top
}

/**
 * Children [space] apart (Compose's Arrangement.spacedBy), packed by [alignment] when one is given.
 * [rtlMirror] and [marker] are the arrangement's own flag and the constructor marker that the
 * callers pass; a column has no left-to-right order to mirror.
 */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun SpacedArrangement(space: Dp, rtlMirror: Boolean, alignment: Alignment.Vertical?, marker: Any?): Arrangement.Vertical =
    if (alignment == null) Arrangement.spacedBy(space) else Arrangement.spacedBy(space, alignment)
