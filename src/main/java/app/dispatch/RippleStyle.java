/*
 * Singleton pairing an unconfigured StyleSpec(1) with a StyleSpec(0) that MultiActionFunction(2)
 * configures; only inactive is customized.
 */
package app.dispatch;

import app.style.StyleSpec;

public final class RippleStyle {
    public static final RippleStyle instance = new RippleStyle();
    public static final StyleSpec activeStyle = new StyleSpec(1);
    public static final StyleSpec inactiveStyle = new StyleSpec(0).configure(new MultiActionFunction(2));
}
