/*
 * Holds one FocusInteraction fixed at construction; PressStateCollector does not test for this
 * type, so receiving it leaves the pressed list unchanged.
 */
package app.interaction;

import androidx.compose.foundation.interaction.Interaction;

import org.jetbrains.annotations.NotNull;

/** An [Interaction] that refers to a [FocusInteraction]. */
public final class PressStartInteraction implements Interaction {
  @NotNull
  private final FocusInteraction interaction;

  @NotNull
  public final FocusInteraction getInteraction() {
    return this.interaction;
  }

  public PressStartInteraction(@NotNull FocusInteraction interaction) {
    this.interaction = interaction;
  }
}
