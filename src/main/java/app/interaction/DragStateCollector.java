/*
 * Receives every Interaction through emit, which casts it and delegates to handleInteraction; the
 * list and the state come from the caller and are kept by reference, so they are shared. For
 * example, adding drags A and B gives true, ending A keeps it true and ending B gives false.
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

/** Tracks active [DragInteraction]s and sets the state to whether any of them remains. */
public final class DragStateCollector implements FlowCollector {
  final MutableState<Boolean> isDragged;
  final List<DragInteraction> dragInteractions;

  public final Object handleInteraction(@NotNull Interaction value, @NotNull Continuation<? super Unit> $completion) {
    if (value instanceof DragInteraction) {
      // The same instance added twice needs two ends before the state turns false.
      dragInteractions.add((DragInteraction) value);
    } else if (value instanceof DragStartInteraction) {
      dragInteractions.remove(((DragStartInteraction) value).getInteraction());
    }
    isDragged.setValue(!dragInteractions.isEmpty());
    return Unit.INSTANCE;
  }

  @Override
  public final Object emit(Object value, Continuation $completion) {
    return handleInteraction((Interaction) value, $completion);
  }

  public DragStateCollector(ArrayList lst, MutableState state) {
    super();
    this.dragInteractions = lst;
    this.isDragged = state;
  }
}
