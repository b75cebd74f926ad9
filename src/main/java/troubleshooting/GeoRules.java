/*
 * Groups known geolocation rules into three fixed lists and tests whether a rule belongs to a
 * given list.
 */
package troubleshooting;

import com.cylanix.libs.geolocationsdk.callbackdata.KnownRule;
import com.cylanix.libs.geolocationsdk.callbackdata.Rule;

import java.util.List;
import kotlin.collections.CollectionsKt;


public abstract class GeoRules {
    public static final List geoRules = CollectionsKt.listOf(new KnownRule[]{KnownRule.BOUNDARY, KnownRule.ROOTED_DETECTION_ANDROID, KnownRule.ANDROID_EMULATOR});
    public static final List deviceRules = CollectionsKt.listOf(new KnownRule[]{KnownRule.DEVICE, KnownRule.ROOT, KnownRule.TELEPORTERS, KnownRule.INCONSISTENT_DATA, KnownRule.SIMULATED_LOCATION});
    public static final List emptyUsernameRules = CollectionsKt.listOf(KnownRule.EMPTY_USERNAME);

    /**
     * Only Rule.Known can match, by looking up its wrapped rule in the list. Any other Rule
     * subtype, or null, returns false. Example: a Known wrapping ROOT matches deviceRules but not
     * geoRules.
     */
    public static boolean matchesRule(Rule rule, List valuesList) {
        if (rule instanceof Rule.Known) {
            return valuesList.contains(((Rule.Known) rule).getRule());
        }
        return false;
    }
}
