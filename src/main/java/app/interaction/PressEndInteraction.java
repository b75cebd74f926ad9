/*
 * Holds one FocusInteraction fixed at construction; the Drag, Hover and Press collectors match
 * none of their types against it and leave their lists unchanged.
 */
package app.interaction;

import androidx.compose.foundation.interaction.Interaction;

import org.jetbrains.annotations.NotNull;

/** An [Interaction] that refers to a [FocusInteraction]. */
public final class PressEndInteraction implements Interaction {
  @NotNull
  private final FocusInteraction interaction;

  @NotNull
  public final FocusInteraction getInteraction() {
    return this.interaction;
  }

  public PressEndInteraction(@NotNull FocusInteraction interaction) {
    this.interaction = interaction;
  }
}
