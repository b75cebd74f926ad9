/*
 * Defines the Picks game category as a singleton built from the SwitchStyle active and inactive
 * styles and the Typography2 styles.
 */
package app.games.category;

import app.dispatch.SwitchStyle;
import app.dispatch.ThemeDefaults;
import app.dispatch.Typography2;
import app.style.StyleToken;
import app.typescale.TypeScale;

public final class PicksCategory extends GameCategory {
    public static final PicksCategory INSTANCE;

    static {
        // ThemeDefaults.switchStyle is dereferenced first, so a null there fails class
        // initialization before INSTANCE is set.
        ThemeDefaults.switchStyle.getClass();
        PicksCategory picksCategory = new PicksCategory(SwitchStyle.activeStyle, SwitchStyle.inactiveStyle, Typography2.styles);
        INSTANCE = picksCategory;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PicksCategory)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -482031811;
    }

    @Override
    public String toString() {
        return "Picks";
    }

    public PicksCategory(StyleToken primary, StyleToken secondary, TypeScale style) {
        super(primary, secondary, style);
    }
}
