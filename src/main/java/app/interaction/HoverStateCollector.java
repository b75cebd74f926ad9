/*
 * Receives Interactions through emit, which casts each one and delegates to handleInteraction; the
 * caller's list and state are kept by reference and updated in place.
 */
package app.interaction;

import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import kotlinx.coroutines.flow.FlowCollector;

/** Tracks active [HoverInteraction]s and sets the state to whether any of them remains. */
public final class HoverStateCollector implements FlowCollector {
  final MutableState<Boolean> isHovered;
  final List<HoverInteraction> hoverInteractions;

  public final Object handleInteraction(@NotNull Interaction value, @NotNull Continuation<? super Unit> $completion) {
    if (value instanceof HoverInteraction) {
      hoverInteractions.add((HoverInteraction) value);
    } else if (value instanceof HoverEndInteraction) {
      // Removes the first element equal to the held hover, by identity; an unknown or
      // already-ended hover changes nothing.
      hoverInteractions.remove(((HoverEndInteraction) value).getInteraction());
    }
    // This is written after every interaction, including unrelated ones, which rewrite the same
    // value.
    isHovered.setValue(!hoverInteractions.isEmpty());
    return Unit.INSTANCE;
  }

  @Override
  public final Object emit(Object value, Continuation $completion) {
    // A value that is not an Interaction throws ClassCastException.
    return handleInteraction((Interaction) value, $completion);
  }

  public HoverStateCollector(ArrayList lst, MutableState state) {
    super();
    this.hoverInteractions = lst;
    this.isHovered = state;
  }
}
