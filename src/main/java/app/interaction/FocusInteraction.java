/*
 * A stateless interaction held by PressStartInteraction and PressEndInteraction, compared by
 * identity.
 */
package app.interaction;

import androidx.compose.foundation.interaction.Interaction;

public final class FocusInteraction implements Interaction {
  public FocusInteraction() {}

  // The argument is ignored.
  public FocusInteraction(int i) {}
}
