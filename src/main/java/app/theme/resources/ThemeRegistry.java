/*
 * Maps ten string keys to integer theme ids, in a map built once at class initialization, and
 * holds a separate default id.
 */
package app.theme.resources;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class ThemeRegistry {
   public static final java.util.Map<String, Integer> themeIds;
   /**
    * Equals the value stored for one of the map's keys.
    */
   public static final int defaultThemeId = 2132018382;

   static {
      Pair[] pairs = new Pair[]{new Pair<>("sportsbook", 2132018478), new Pair<>("casino", 2132018383), new Pair<>("moheganSun", 2132018469), new Pair<>("racing", 2132018474), new Pair<>("fantasy", 2132018391), new Pair<>("faceoff", 2132018390), new Pair<>("picks", 2132018470), new Pair<>("poker", 2132018472), new Pair<>("cylanix", 2132018382), new Pair<>("predicts", 2132018473)};
      // Kotlin's mapOf keeps the pairs in their array order. The ten keys are distinct, so no pair
      // overwrites another.
      themeIds = MapsKt.mapOf(pairs);
   }

}
