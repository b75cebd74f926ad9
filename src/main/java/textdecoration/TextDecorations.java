package textdecoration;

import androidx.compose.ui.text.style.TextDecoration;

/**
 * Compose's TextDecoration constants under the names the type scales call: Typography2 says
 * none/underline, TypographyStyles plain/decorated for the same TypeScale slots (the underlined
 * ones, per TypeScale).
 */
public final class TextDecorations {
    private TextDecorations() {}

    public static TextDecoration none() {
        return TextDecoration.Companion.getNone();
    }

    public static TextDecoration plain() {
        return TextDecoration.Companion.getNone();
    }

    public static TextDecoration underline() {
        return TextDecoration.Companion.getUnderline();
    }

    public static TextDecoration decorated() {
        return TextDecoration.Companion.getUnderline();
    }
}
