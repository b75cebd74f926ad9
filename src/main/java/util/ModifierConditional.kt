package util

import androidx.compose.ui.Modifier

/**
 * Adds what [modifier] builds (on an empty Modifier) when [condition] holds; otherwise this
 * modifier as it is.
 */
fun Modifier.conditional(condition: Boolean, modifier: Modifier.() -> Modifier): Modifier =
    if (condition) then(Modifier.modifier()) else this
