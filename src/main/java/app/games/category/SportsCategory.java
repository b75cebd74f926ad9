/*
 * Defines the Sports game category as a singleton built from the ButtonShapeStyle active and
 * inactive styles and the TypographyStyles scale.
 */
package app.games.category;

import app.dispatch.ButtonShapeStyle;
import app.dispatch.ThemeDefaults;
import app.dispatch.TypographyStyles;
import app.style.StyleToken;
import app.typescale.TypeScale;

public final class SportsCategory extends GameCategory {
    public static final SportsCategory INSTANCE;

    static {
        // ThemeDefaults.buttonShapeStyle is dereferenced first, so a null there fails class
        // initialization before INSTANCE is set.
        ThemeDefaults.buttonShapeStyle.getClass();
        SportsCategory sportsCategory = new SportsCategory(ButtonShapeStyle.activeStyle, ButtonShapeStyle.inactiveStyle, TypographyStyles.scale);
        INSTANCE = sportsCategory;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SportsCategory)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1965367788;
    }

    @Override
    public String toString() {
        return "Sports";
    }

    public SportsCategory(StyleToken primary, StyleToken secondary, TypeScale style) {
        super(primary, secondary, style);
    }
}
