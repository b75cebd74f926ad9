/*
 * Defines the Casino game category as a singleton built from the TextStyle2 primary and secondary
 * styles and the TypographyStyles scale.
 */
package app.games.category;

import app.dispatch.TextStyle2;
import app.dispatch.ThemeDefaults;
import app.dispatch.TypographyStyles;
import app.style.StyleToken;
import app.typescale.TypeScale;

public final class CasinoCategory extends GameCategory {
    public static final CasinoCategory INSTANCE;

    static {
        // ThemeDefaults.textStyle is read first, so a null there throws and class initialization
        // fails before INSTANCE is set.
        ThemeDefaults.textStyle.getClass();
        CasinoCategory casinoCategory = new CasinoCategory(TextStyle2.primaryStyle, TextStyle2.secondaryStyle, TypographyStyles.scale);
        INSTANCE = casinoCategory;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CasinoCategory)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1857790602;
    }

    @Override
    public String toString() {
        return "Casino";
    }

    public CasinoCategory(StyleToken primary, StyleToken secondary, TypeScale style) {
        super(primary, secondary, style);
    }
}
