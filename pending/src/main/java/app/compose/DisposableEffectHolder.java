/*
 * Runs a disposable effect through remember callbacks. On remember it calls the effect with
 * SideEffects.INSTANCE as scope and keeps the returned result; on forget it disposes that result
 * and clears it. Abandonment does nothing, so no result is disposed on that path.
 */
package app.compose;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class DisposableEffectHolder implements RememberCallbacks {
    public DisposableEffectResult result;
    @NotNull
    private final Function1<DisposableEffectScope, DisposableEffectResult> effect;

    public DisposableEffectHolder(Function1 function1) {
        this.effect = function1;
    }

    @Override
    public void onRemembered() {
        this.result = (DisposableEffectResult) this.effect.invoke(SideEffects.INSTANCE);
    }

    @Override
    public void onForgotten() {
        DisposableEffectResult disposableEffectResult = this.result;
        if (disposableEffectResult != null) {
            disposableEffectResult.dispose();
        }
        // Cleared so a second forget does not dispose the same result twice.
        this.result = null;
    }

    @Override
    public void onAbandoned() {
    }
}
