/*
 * Wraps one ActionAdapter; PressStateCollector treats it exactly as it treats PressedMarker and
 * removes the held press from its list.
 */
package app.interaction;

import org.jetbrains.annotations.NotNull;

public final class ReleasedMarker implements PressInteraction {
  @NotNull private final ActionAdapter interaction;

  @NotNull
  public final ActionAdapter getInteraction() {
    return this.interaction;
  }

  public ReleasedMarker(@NotNull ActionAdapter interaction) {
    this.interaction = interaction;
  }
}
