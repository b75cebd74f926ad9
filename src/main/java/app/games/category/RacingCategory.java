/*
 * Defines the Racing game category as a singleton built from the OutlineStyle active and inactive
 * styles and the TypographyStyles scale.
 */
package app.games.category;

import app.dispatch.OutlineStyle;
import app.dispatch.ThemeDefaults;
import app.dispatch.TypographyStyles;
import app.style.StyleToken;
import app.typescale.TypeScale;

public final class RacingCategory extends GameCategory {
    public static final RacingCategory INSTANCE;

    static {
        // ThemeDefaults.outlineStyle is dereferenced first, so a null there fails class
        // initialization before INSTANCE is assigned.
        ThemeDefaults.outlineStyle.getClass();
        RacingCategory racingCategory = new RacingCategory(OutlineStyle.activeStyle, OutlineStyle.inactiveStyle, TypographyStyles.scale);
        INSTANCE = racingCategory;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RacingCategory)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -2008216093;
    }

    @Override
    public String toString() {
        return "Racing";
    }

    public RacingCategory(StyleToken primary, StyleToken secondary, TypeScale style) {
        super(primary, secondary, style);
    }
}
