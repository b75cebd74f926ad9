/*
 * Lets Compose code publish Interactions and observe them through a single MutableSharedFlow; emit
 * and tryEmit both write to it, and getInteractions exposes that same flow.
 */
package app.interaction;

import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * [MutableInteractionSource] backed by a shared flow that drops the oldest buffered [Interaction]
 * when it overflows.
 */
public final class DefaultInteractionSource implements MutableInteractionSource {
  /**
   * There is no replay and there are 16 buffered slots: late collectors see only new interactions,
   * and a 17th unread one evicts the oldest, so emit never suspends and tryEmit always succeeds.
   */
  @NotNull
  private final MutableSharedFlow<Interaction> interactionFlow =
      SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

  @Override
  public Object emit(Interaction interaction, Continuation<? super Unit> $completion) {
    Object object = this.interactionFlow.emit(interaction, $completion);
    // A suspend marker is passed through, and any other result becomes Unit.
    return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
  }

  @Override
  public boolean tryEmit(Interaction interaction) {
    return this.interactionFlow.tryEmit(interaction);
  }

  @Override
  public MutableSharedFlow getInteractions() {
    return this.interactionFlow;
  }
}
