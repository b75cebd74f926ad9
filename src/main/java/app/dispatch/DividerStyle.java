/*
 * Singleton pairing StyleSpec(1) and StyleSpec(0), each configured with a different ThemeLambda
 * variant for its state.
 */
package app.dispatch;

import app.style.StyleSpec;
import app.theme.ThemeLambda;

public final class DividerStyle {
    public static final DividerStyle instance = new DividerStyle();
    public static final StyleSpec activeStyle = new StyleSpec(1).configure(new ThemeLambda(24));
    public static final StyleSpec inactiveStyle = new StyleSpec(0).configure(new ThemeLambda(25));
}
