/*
 * Defines the Predicts game category as a singleton built from the RippleStyle active and inactive
 * styles and the Typography2 styles.
 */
package app.games.category;

import app.dispatch.RippleStyle;
import app.dispatch.ThemeDefaults;
import app.dispatch.Typography2;
import app.style.StyleToken;
import app.typescale.TypeScale;

public final class PredictsCategory extends GameCategory {
    public static final PredictsCategory INSTANCE;

    static {
        // ThemeDefaults.rippleStyle is dereferenced first, so a null there fails class
        // initialization before INSTANCE is assigned.
        ThemeDefaults.rippleStyle.getClass();
        PredictsCategory predictsCategory = new PredictsCategory(RippleStyle.activeStyle, RippleStyle.inactiveStyle, Typography2.styles);
        INSTANCE = predictsCategory;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PredictsCategory)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1609149455;
    }

    @Override
    public String toString() {
        return "Predicts";
    }

    public PredictsCategory(StyleToken primary, StyleToken secondary, TypeScale style) {
        super(primary, secondary, style);
    }
}
