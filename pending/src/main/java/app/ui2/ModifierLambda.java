/*
 * Redraws the troubleshooter icon with a stored modifier, drawable id and dirty flags whenever it
 * is invoked with a Composer.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.compose.ComposeNodeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierLambda implements Function2 {
    public final Modifier $modifier;
    public final int $painterRes;
    public final int $$dirty;

    public ModifierLambda(Modifier modifier, int i, int i2) {
        this.$modifier = modifier;
        this.$painterRes = i;
        this.$$dirty = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        Modifier modifier = this.$modifier;
        int i = this.$painterRes;
        // Dirty flags such as 4 become 5 here. The icon call takes the drawable id after the
        // Composer, so the argument order differs from the field order.
        int changedFlags = ComposeNodeUtils.updateChangedFlags(this.$$dirty | 1);
        Composables.TroubleshooterIcon(modifier, composer, i, changedFlags);
        return Unit.INSTANCE;
    }
}
