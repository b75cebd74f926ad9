/*
 * Draws one of two troubleshooter dialogs with two stored callbacks once a Composer arrives. Id 0
 * shows the contact-support dialog and any other id shows the go-to-settings dialog. Both branches
 * pass the callbacks in the same order and a fixed change-flag input of 1.
 */
package app.ui2;

import androidx.compose.runtime.Composer;

import app.compose.ComposeNodeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogLambda implements Function2 {
    public final int $classId;
    public final Function0 $state;
    public final Function0 $triggerOneTap;

    public DialogLambda(Function0 $state, Function0 $triggerOneTap, int $$changed, int $classId) {
        this.$classId = $classId;
        this.$state = $state;
        this.$triggerOneTap = $triggerOneTap;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$classId) {
            case 0:
                Function0 $state = this.$state;
                Function0 $triggerOneTap = this.$triggerOneTap;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The flag argument is always derived from the constant 1, not from any stored
                // value, so every invocation passes the same flags.
                TroubleshooterDialogs.showContactSupportDialog($state, $triggerOneTap, composer, ComposeNodeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Function0 $state2 = this.$state;
                Function0 $triggerOneTap2 = this.$triggerOneTap;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                TroubleshooterDialogs.showGoToSettingsDialog($state2, $triggerOneTap2, composer2, ComposeNodeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
