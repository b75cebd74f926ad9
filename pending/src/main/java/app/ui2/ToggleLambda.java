/*
 * Redraws the troubleshooters dialog each time it is invoked with a Composer, using a stored list,
 * an enabled flag, three callbacks and a Modifier.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.compose.ComposeNodeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    public final boolean $enabled;
    /**
     * Holds the Modifier, which is passed last before the Composer. $onDismiss2 holds the third
     * Function0 callback.
     */
    public final Modifier $onDismiss;
    public final Function0 $onLongClick;
    public final TroubleshootersList $state;
    public final Function0 $onClick;
    public final Function0 $onDismiss2;

    public ToggleLambda(TroubleshootersList troubleshootersList, boolean enabled, Function0 onClick, Function0 onLongClick, Function0 onDismiss2, Modifier modifier, int i) {
        this.$state = troubleshootersList;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$onLongClick = onLongClick;
        this.$onDismiss2 = onDismiss2;
        this.$onDismiss = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        TroubleshootersList state = this.$state;
        boolean z = this.$enabled;
        // Computed from the constant 1 rather than from caller flags, so every invocation passes
        // the same value.
        int changedFlags = ComposeNodeUtils.updateChangedFlags(1);
        TroubleshooterDialogs.showTroubleshootersDialog(state, z, this.$onClick, this.$onLongClick, this.$onDismiss2, this.$onDismiss, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
