/*
 * Draws a label from a stored string, modifier and change flags when invoked with a Composer. Id 0
 * calls TroubleshooterText and any other id calls TroubleshooterCaption.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.compose.ComposeNodeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLabelLambda implements Function2 {
    /**
     * Combined with 1 before every draw, so a stored 0 becomes 1 and a stored 3 stays 3.
     */
    public final int $changed;
    public final int $classId;
    public final String $text;
    public final Modifier $modifier;

    public TextLabelLambda(String str, Modifier modifier, int i, int classId) {
        this.$classId = classId;
        this.$text = str;
        this.$modifier = modifier;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The class id selects which composable this shared lambda calls.
        switch (this.$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                String str = this.$text;
                int changedFlags = ComposeNodeUtils.updateChangedFlags(this.$changed | 1);
                Composables.TroubleshooterText(str, this.$modifier, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                String str2 = this.$text;
                int changedFlags2 = ComposeNodeUtils.updateChangedFlags(this.$changed | 1);
                Composables.TroubleshooterCaption(str2, this.$modifier, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
