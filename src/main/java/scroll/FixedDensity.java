/*
 * A Density whose density and font scale are both 1, so dp and sp convert to pixels one to one.
 */
package scroll;

import androidx.compose.ui.unit.Density;

public final class FixedDensity implements Density {

    public FixedDensity() {
    }

    @Override
    public final float getFontScale() {
        return 1.0f;
    }

    @Override
    public final float getDensity() {
        return 1.0f;
    }

    /**
     * The int argument is ignored.
     */
    public FixedDensity(int i) {
    }
}
