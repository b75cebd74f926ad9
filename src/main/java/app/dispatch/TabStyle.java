/*
 * Singleton pairing StyleSpec(1) and StyleSpec(0), each configured with its own ThemeLambda
 * variant for the tab states.
 */
package app.dispatch;

import app.style.StyleSpec;
import app.theme.ThemeLambda;

public final class TabStyle {
    public static final TabStyle instance = new TabStyle();
    public static final StyleSpec activeStyle = new StyleSpec(1).configure(new ThemeLambda(26));
    public static final StyleSpec inactiveStyle = new StyleSpec(0).configure(new ThemeLambda(27));
}
