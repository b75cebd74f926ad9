/*
 * Declares no members beyond those inherited from m1_2.
 */
package app.pointer;

import androidx.compose.ui.node.m1_2;

public interface PointerInputScope extends m1_2 {
}
