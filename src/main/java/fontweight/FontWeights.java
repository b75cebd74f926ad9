package fontweight;

import androidx.compose.ui.text.font.FontWeight;

/**
 * Compose's FontWeight constants under the names the type scales call. strong is the weight
 * TypographyStyles puts where Typography2 puts bold (the same TypeScale slots, named bold in
 * TypeScale), so both are FontWeight.Bold.
 */
public final class FontWeights {
    private FontWeights() {}

    public static FontWeight regular() {
        return FontWeight.Companion.getNormal();
    }

    public static FontWeight bold() {
        return FontWeight.Companion.getBold();
    }

    public static FontWeight strong() {
        return FontWeight.Companion.getBold();
    }
}
