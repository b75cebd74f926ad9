/*
 * Singleton pairing a primary StyleSpec(1) and a secondary StyleSpec(0), each configured with its
 * own ThemeLambda variant.
 */
package app.dispatch;

import app.style.StyleSpec;
import app.theme.ThemeLambda;

public final class TextStyle2 {
    public static final TextStyle2 instance = new TextStyle2();
    public static final StyleSpec primaryStyle = new StyleSpec(1).configure(new ThemeLambda(20));
    public static final StyleSpec secondaryStyle = new StyleSpec(0).configure(new ThemeLambda(21));
}
