/*
 * A stateless interaction whose instances compare by identity when collectors remove them.
 */
package app.interaction;

import androidx.compose.foundation.interaction.Interaction;

public final class DragInteraction implements Interaction {
  public DragInteraction() {}

  // The argument is ignored.
  public DragInteraction(int i) {}
}
