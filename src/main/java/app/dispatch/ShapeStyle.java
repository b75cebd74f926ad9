/*
 * Singleton pairing StyleSpec(1) and StyleSpec(0), configured by MultiActionFunction variants 0
 * and 1 respectively.
 */
package app.dispatch;

import app.style.StyleSpec;

public final class ShapeStyle {
    public static final ShapeStyle instance = new ShapeStyle();
    public static final StyleSpec activeStyle = new StyleSpec(1).configure(new MultiActionFunction(0));
    public static final StyleSpec inactiveStyle = new StyleSpec(0).configure(new MultiActionFunction(1));
}
