/*
 * Redraws troubleshooter body text from a stored string, modifier and two integer flags whenever
 * it is invoked with a Composer.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.compose.ComposeNodeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelWithModifierLambda implements Function2 {
    public final Modifier $modifier;
    public final String $text;
    public final int $$changed;
    public final int $$default;

    public LabelWithModifierLambda(String str, Modifier modifier, int i, int i2) {
        this.$text = str;
        this.$modifier = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        String str = this.$text;
        Modifier modifier = this.$modifier;
        // The changed flags get their lowest bit set, so 2 becomes 3. $$default is passed to
        // TroubleshooterBody untouched as its last argument.
        int changedFlags = ComposeNodeUtils.updateChangedFlags(this.$$changed | 1);
        Composables.TroubleshooterBody(str, modifier, composer, changedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
