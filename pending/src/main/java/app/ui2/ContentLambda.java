/*
 * Draws one of three composables from stored data, a click handler, a modifier and change flags
 * once the caller supplies the Composer. The id selects both the composable and how the two
 * generic fields are cast. Id 0 reads the data as an ActionItem and the content as a Function0 for
 * a bottom action bar. Id 1 reads a String and a Function0 for an action button. Any other id
 * reads a RegionData and a Function1 for a region item.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.compose.ComposeNodeUtils;
import app.compose.wrappers.RegionItem;

import com.cylanix.libs.coremodules.regions.data.RegionData;

import functions.AnyFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    /**
     * Held as AnyFunction because its arity differs by id, so a handler that does not match the id
     * fails at the cast in invoke.
     */
    public final AnyFunction $content;
    public final Object $data;
    public final int $classId;
    public final Modifier $modifier;
    /**
     * Caller-supplied flags, combined with 1 on every invoke in all three branches.
     */
    public final int $$changed;

    public ContentLambda(Object data, AnyFunction content, Modifier modifier, int i, int i2) {
        this.$classId = i2;
        this.$data = data;
        this.$content = content;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$classId) {
            case 0:
                ActionItem action = (ActionItem) this.$data;
                Function0 onClick = (Function0) this.$content;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                Modifier modifier = this.$modifier;
                // Forces the lowest bit on before conversion, so stored flags of 6 become 7 and 7
                // stays 7.
                int changedFlags = ComposeNodeUtils.updateChangedFlags(this.$$changed | 1);
                TroubleshooterActions.BottomActionBar(action, onClick, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                String actionName = (String) this.$data;
                Function0 onClick2 = (Function0) this.$content;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                Modifier modifier2 = this.$modifier;
                int changedFlags2 = ComposeNodeUtils.updateChangedFlags(this.$$changed | 1);
                TroubleshooterActions.ActionButton(actionName, onClick2, modifier2, composer2, changedFlags2);
                return Unit.INSTANCE;
            default:
                RegionData region = (RegionData) this.$data;
                Function1 onClick3 = (Function1) this.$content;
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                Modifier modifier3 = this.$modifier;
                int changedFlags3 = ComposeNodeUtils.updateChangedFlags(this.$$changed | 1);
                RegionItem.RegionItem(region, onClick3, modifier3, composer3, changedFlags3);
                return Unit.INSTANCE;
        }
    }
}
