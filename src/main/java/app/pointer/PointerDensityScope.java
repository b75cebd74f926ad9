/*
 * Declares no members of its own and marks a type that is also a Compose Density.
 */
package app.pointer;

import androidx.compose.ui.unit.Density;

public interface PointerDensityScope extends Density {
}
