/*
 * Serves four unrelated callbacks through one two-argument function, selected by an id. Ids 0 to 2
 * take a Composer and draw the troubleshooters-with-support dialog, the session item list or the
 * menu content from a state object, two callbacks and a Modifier. Id 3 takes a Radar status and a
 * verified location token and passes them to RadarManager.b, along with a stored manager, string,
 * product area and flow identifier. The four Object fields therefore hold different types
 * depending on the constructor and id.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.compose.ComposeNodeUtils;

import com.cylanix.libs.geolocationsdk.config.ProductArea;
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier;
import com.cylanix.libs.geolocationsdk.radar.RadarManager;

import functions.AnyFunction;

import io.radar.sdk.Radar;
import io.radar.sdk.model.RadarVerifiedLocationToken;

import account.hub.MenuItemsLoaded;
import account.hub.MenuItemState;

import app.menu.MenuContent;
import app.menu.SessionScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class RadarLambda implements Function2 {
    /**
     * Ids of 3 and above reach the default branch, whose casts expect the types the second
     * constructor stores.
     */
    public final int $classId;
    public final Object $flowId;
    public final Object $menuItems;
    public final Object $onItemSelect;
    public final Object $state;

    public RadarLambda(Object $state, AnyFunction $menuItems, AnyFunction $onItemSelect, Modifier $modifier, int $$changed1, int $classId) {
        this.$classId = $classId;
        this.$state = $state;
        this.$menuItems = $menuItems;
        this.$onItemSelect = $onItemSelect;
        // Receives the Modifier here, and invoke casts it back to Modifier for ids 0 to 2.
        this.$flowId = $modifier;
    }

    /**
     * Always sets id 3, so invoke forwards the Radar callback arguments instead of drawing a
     * screen.
     */
    public RadarLambda(RadarManager $state, String $menuItems, ProductArea $onItemSelect, FlowIdentifier $modifier) {
        this.$classId = 3;
        this.$state = $state;
        this.$menuItems = $menuItems;
        this.$onItemSelect = $onItemSelect;
        this.$flowId = $modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Variants 0-2 render screens; variant 3 forwards a Radar verification result.
        switch (this.$classId) {
            case 0:
                TroubleshootersList state = (TroubleshootersList) this.$state;
                Function0 menuItems = (Function0) this.$menuItems;
                Function0 onItemSelect = (Function0) this.$onItemSelect;
                Modifier onDismiss = (Modifier) this.$flowId;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                TroubleshooterDialogs.showTroubleshootersWithSupportDialog(state, menuItems, onItemSelect, onDismiss, composer, ComposeNodeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                MenuItemsLoaded state2 = (MenuItemsLoaded) this.$state;
                // Ids 1 and 2 cast the callbacks to Function1 and Function4, unlike id 0, which
                // expects two Function0 values.
                Function1 menuItems2 = (Function1) this.$menuItems;
                Function4 onItemSelect2 = (Function4) this.$onItemSelect;
                Modifier onDismiss2 = (Modifier) this.$flowId;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                SessionScreens.showItemList(state2, menuItems2, onItemSelect2, onDismiss2, composer2, ComposeNodeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                MenuItemState state3 = (MenuItemState) this.$state;
                Function1 menuItems3 = (Function1) this.$menuItems;
                Function4 onItemSelect3 = (Function4) this.$onItemSelect;
                Modifier triggerOneTap = (Modifier) this.$flowId;
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                MenuContent.MenuContent(state3, menuItems3, onItemSelect3, triggerOneTap, composer3, ComposeNodeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // Here the first argument is a Radar.RadarStatus and the second a
                // RadarVerifiedLocationToken, not a Composer and flags. The result of
                // RadarManager.b is returned as is.
                return RadarManager.b((RadarManager) this.$state, (String) this.$menuItems, (ProductArea) this.$onItemSelect, (FlowIdentifier) this.$flowId, (Radar.RadarStatus) obj, (RadarVerifiedLocationToken) obj2);
        }
    }
}
