/*
 * A Compose Modifier.Element with no extra members, which PointerInputOwner implements.
 */
package app.pointer;

import androidx.compose.ui.Modifier;

public interface PointerInputModifier extends Modifier.Element {
}
