/*
 * A stateless interaction that HoverStateCollector adds, and later removes, by identity.
 */
package app.interaction;

import androidx.compose.foundation.interaction.Interaction;

public final class HoverInteraction implements Interaction {
  public HoverInteraction() {}

  // The argument is ignored.
  public HoverInteraction(int i) {}
}
