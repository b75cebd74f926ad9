/*
 * Holds one DragInteraction fixed at construction; DragStateCollector removes that same instance,
 * by identity, from its active list when it receives this.
 */
package app.interaction;

import androidx.compose.foundation.interaction.Interaction;

import org.jetbrains.annotations.NotNull;

/** An [Interaction] that ends the [DragInteraction] it refers to. */
public final class DragStartInteraction implements Interaction {
  @NotNull
  private final DragInteraction interaction;

  @NotNull
  public final DragInteraction getInteraction() {
    return this.interaction;
  }

  public DragStartInteraction(@NotNull DragInteraction interaction) {
    this.interaction = interaction;
  }
}
