/*
 * Holds one HoverInteraction fixed at construction; HoverStateCollector removes that same
 * instance, by identity, from its active list when it receives this.
 */
package app.interaction;

import androidx.compose.foundation.interaction.Interaction;

import org.jetbrains.annotations.NotNull;

/** An [Interaction] that ends the [HoverInteraction] it refers to. */
public final class HoverEndInteraction implements Interaction {
  @NotNull
  private final HoverInteraction interaction;

  @NotNull
  public final HoverInteraction getInteraction() {
    return this.interaction;
  }

  public HoverEndInteraction(@NotNull HoverInteraction interaction) {
    this.interaction = interaction;
  }
}
