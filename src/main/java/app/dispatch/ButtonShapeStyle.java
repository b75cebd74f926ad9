/*
 * Singleton holding two StyleSpec values, StyleSpec(1) and StyleSpec(0), each configured with its
 * own MultiActionFunction variant.
 */
package app.dispatch;

import app.style.StyleSpec;

public final class ButtonShapeStyle {
    public static final ButtonShapeStyle instance = new ButtonShapeStyle();
    public static final StyleSpec activeStyle = new StyleSpec(1).configure(new MultiActionFunction(4));
    public static final StyleSpec inactiveStyle = new StyleSpec(0).configure(new MultiActionFunction(5));
}
