/*
 * Draws a troubleshooter dialog by handing eight arguments captured at construction, plus the
 * Composer received at invoke, to TroubleshooterDialogs.showDialog.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.compose.ComposeNodeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final ActionItem $geoLocationState;
    public final int $launchReason;
    public final Modifier $locationArgs;
    public final String $modifier;
    public final Function0 $onDismiss;
    public final composable.ComposableFunction $style;
    public final int $$changed;
    public final int $$default;

    /**
     * The field names do not match their contents. The String goes to $modifier, the ActionItem to
     * $geoLocationState and the Modifier to $locationArgs, and invoke passes all of them in
     * constructor order.
     */
    public ScreenLambda(String modifier, int i, ActionItem actionItem, Function0 onDismiss, Modifier modifier2, composable.ComposableFunction style, int i2, int i3) {
        this.$modifier = modifier;
        this.$launchReason = i;
        this.$geoLocationState = actionItem;
        this.$onDismiss = onDismiss;
        this.$locationArgs = modifier2;
        this.$style = style;
        this.$$changed = i2;
        this.$$default = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        String str = this.$modifier;
        int i = this.$launchReason;
        ActionItem actionItem = this.$geoLocationState;
        Function0 function0 = this.$onDismiss;
        Modifier modifier = this.$locationArgs;
        // Only the changed flags are adjusted, with the low bit forced on so that 8 becomes 9.
        // $$default goes through unchanged as the last argument.
        TroubleshooterDialogs.showDialog(str, i, actionItem, function0, modifier, this.$style, composer, ComposeNodeUtils.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
