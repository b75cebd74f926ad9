/*
 * Defines the Base game category as a single shared instance built from two StyleTokens and the
 * Typography2 styles.
 */
package app.games.category;

import app.dispatch.Typography2;
import app.style.StyleToken;
import app.typescale.TypeScale;

public final class BaseCategory extends GameCategory {
    public static final BaseCategory INSTANCE = new BaseCategory(new StyleToken(1), new StyleToken(0), Typography2.styles);

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BaseCategory)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1124352346;
    }

    @Override
    public String toString() {
        return "Base";
    }

    public BaseCategory(StyleToken primary, StyleToken secondary, TypeScale style) {
        super(primary, secondary, style);
    }
}
