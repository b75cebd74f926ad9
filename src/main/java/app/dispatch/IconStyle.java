/*
 * Singleton pairing StyleSpec(1) and StyleSpec(0), each configured with its own ThemeLambda
 * variant for icons.
 */
package app.dispatch;

import app.style.StyleSpec;
import app.theme.ThemeLambda;

public final class IconStyle {
    public static final IconStyle instance = new IconStyle();
    public static final StyleSpec activeStyle = new StyleSpec(1).configure(new ThemeLambda(22));
    public static final StyleSpec inactiveStyle = new StyleSpec(0).configure(new ThemeLambda(23));
}
