/*
 * Wraps one ActionAdapter fixed at construction; PressStateCollector removes that press from its
 * active list when it receives this.
 */
package app.interaction;

import org.jetbrains.annotations.NotNull;

public final class PressedMarker implements PressInteraction {
  @NotNull private final ActionAdapter interaction;

  @NotNull
  public final ActionAdapter getInteraction() {
    return this.interaction;
  }

  public PressedMarker(@NotNull ActionAdapter interaction) {
    this.interaction = interaction;
  }
}
