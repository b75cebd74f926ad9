/*
 * Adapts a stored action to a two-argument function whose arguments depend on the id. Ids 0 to 3
 * treat the first argument as a Composer and draw the continue, dismiss or try-again button or the
 * action content, with the action as the handler. Any other id hands the action and both
 * arguments, cast to WebViewApi and String, to GarlaTia.b.
 */
package app.ui2;

import androidx.compose.runtime.Composer;

import actions.ActionComposables;
import app.compose.ComposeNodeUtils;
import webview2.WebViewApi;

import com.cylanix.libs.salesforcelibrary.GarlaTia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    public final Function0 $action;
    public final int $classId;

    public ComposeLambda(int i, int i2, Function0 function0) {
        this.$classId = i2;
        this.$action = function0;
    }

    /**
     * Fixes the id at 4, which reaches the default branch, so instances built here expect a
     * WebViewApi and a String rather than a Composer and flags.
     */
    public ComposeLambda(Function0 function0) {
        this.$classId = 4;
        this.$action = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                TroubleshooterActions.ContinueButton(this.$action, composer, ComposeNodeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                TroubleshooterActions.DismissButton(this.$action, composer2, ComposeNodeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                TroubleshooterActions.TryAgainButton(this.$action, composer3, ComposeNodeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                ActionComposables.ActionContent(this.$action, composer4, ComposeNodeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                return GarlaTia.b(this.$action, (WebViewApi) obj, (String) obj2);
        }
    }
}
