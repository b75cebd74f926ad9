/*
 * Defines the Faceoff game category as a singleton built from the IconStyle active and inactive
 * styles and the TypographyStyles scale.
 */
package app.games.category;

import app.dispatch.IconStyle;
import app.dispatch.ThemeDefaults;
import app.dispatch.TypographyStyles;
import app.style.StyleToken;
import app.typescale.TypeScale;

public final class FaceoffCategory extends GameCategory {
    public static final FaceoffCategory INSTANCE;

    static {
        // ThemeDefaults.iconStyle is dereferenced first, so a null there fails class
        // initialization before INSTANCE is assigned.
        ThemeDefaults.iconStyle.getClass();
        FaceoffCategory faceoffCategory = new FaceoffCategory(IconStyle.activeStyle, IconStyle.inactiveStyle, TypographyStyles.scale);
        INSTANCE = faceoffCategory;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FaceoffCategory)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 109582845;
    }

    @Override
    public String toString() {
        return "Faceoff";
    }

    public FaceoffCategory(StyleToken primary, StyleToken secondary, TypeScale style) {
        super(primary, secondary, style);
    }
}
