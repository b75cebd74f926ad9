/*
 * Defines the Fantasy game category as a singleton built from the DividerStyle active and inactive
 * styles and the TypographyStyles scale.
 */
package app.games.category;

import app.dispatch.DividerStyle;
import app.dispatch.ThemeDefaults;
import app.dispatch.TypographyStyles;
import app.style.StyleToken;
import app.typescale.TypeScale;

public final class FantasyCategory extends GameCategory {
    public static final FantasyCategory INSTANCE;

    static {
        // ThemeDefaults.dividerStyle is dereferenced first, so a null there fails class
        // initialization before INSTANCE is assigned.
        ThemeDefaults.dividerStyle.getClass();
        FantasyCategory fantasyCategory = new FantasyCategory(DividerStyle.activeStyle, DividerStyle.inactiveStyle, TypographyStyles.scale);
        INSTANCE = fantasyCategory;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FantasyCategory)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 120175409;
    }

    @Override
    public String toString() {
        return "Fantasy";
    }

    public FantasyCategory(StyleToken primary, StyleToken secondary, TypeScale style) {
        super(primary, secondary, style);
    }
}
