/*
 * Defines a game category singleton built from the TabStyle active and inactive styles and the
 * TypographyStyles scale; its toString returns Lakeshore.
 */
package app.games.category;

import app.dispatch.TabStyle;
import app.dispatch.ThemeDefaults;
import app.dispatch.TypographyStyles;
import app.style.StyleToken;
import app.typescale.TypeScale;

public final class ResortCategory extends GameCategory {
    public static final ResortCategory INSTANCE;

    static {
        // ThemeDefaults.tabStyle is dereferenced first, so a null there fails class initialization
        // before INSTANCE is assigned.
        ThemeDefaults.tabStyle.getClass();
        ResortCategory resortCategory = new ResortCategory(TabStyle.activeStyle, TabStyle.inactiveStyle, TypographyStyles.scale);
        INSTANCE = resortCategory;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ResortCategory)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -611974708;
    }

    @Override
    public String toString() {
        return "Lakeshore";
    }

    public ResortCategory(StyleToken primary, StyleToken secondary, TypeScale style) {
        super(primary, secondary, style);
    }
}
