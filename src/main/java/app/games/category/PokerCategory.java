/*
 * Defines the Poker game category as a singleton built from the ShapeStyle active and inactive
 * styles and the Typography2 styles.
 */
package app.games.category;

import app.dispatch.ShapeStyle;
import app.dispatch.ThemeDefaults;
import app.dispatch.Typography2;
import app.style.StyleToken;
import app.typescale.TypeScale;

public final class PokerCategory extends GameCategory {
    public static final PokerCategory INSTANCE;

    static {
        // ThemeDefaults.shapeStyle is dereferenced first, so a null there fails class
        // initialization before INSTANCE is set.
        ThemeDefaults.shapeStyle.getClass();
        PokerCategory pokerCategory = new PokerCategory(ShapeStyle.activeStyle, ShapeStyle.inactiveStyle, Typography2.styles);
        INSTANCE = pokerCategory;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PokerCategory)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -481845564;
    }

    @Override
    public String toString() {
        return "Poker";
    }

    public PokerCategory(StyleToken primary, StyleToken secondary, TypeScale style) {
        super(primary, secondary, style);
    }
}
