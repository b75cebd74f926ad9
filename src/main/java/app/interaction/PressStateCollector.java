/*
 * Receives Interactions through emit, which casts and delegates to handleInteraction, and keeps
 * the caller's list and state by reference. An ActionAdapter is added as a press, and either
 * marker type ends the press it holds: pressing A then receiving PressedMarker(A) returns the
 * state to false.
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

/** Tracks active [ActionAdapter]s and sets the state to whether any of them remains. */
public final class PressStateCollector implements FlowCollector {

    final MutableState<Boolean> isPressed;
    final List<ActionAdapter> pressInteractions;

    public final Object handleInteraction(@NotNull Interaction interaction, @NotNull Continuation<? super Unit> $completion) {
        if (interaction instanceof ActionAdapter) {
            pressInteractions.add((ActionAdapter) interaction);
        } else if (interaction instanceof ReleasedMarker) {
            pressInteractions.remove(((ReleasedMarker) interaction).getInteraction());
        } else if (interaction instanceof PressedMarker) {
            pressInteractions.remove(((PressedMarker) interaction).getInteraction());
        }
        // This is set after every interaction, so unrelated ones rewrite the current value.
        isPressed.setValue(!pressInteractions.isEmpty());
        return Unit.INSTANCE;
    }

    @Override
    public final Object emit(Object interaction, Continuation $completion) {
        return handleInteraction((Interaction) interaction, $completion);
    }

    public PressStateCollector(ArrayList lst, MutableState state) {
        super();
        this.pressInteractions = lst;
        this.isPressed = state;
    }
}
