package app.res;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** String resources read in the current composition (Compose's stringResource). */
public final class Strings {
    private Strings() {}

    public static String string(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
