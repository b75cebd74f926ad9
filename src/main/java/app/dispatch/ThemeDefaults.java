/*
 * Gathers the singleton instances of all nine style holders in one place. Initializing this class,
 * on first read of any field, initializes every holder class and so builds all of their StyleSpec
 * pairs.
 */
package app.dispatch;

public abstract class ThemeDefaults {
    public static final TextStyle2 textStyle = TextStyle2.instance;
    public static final IconStyle iconStyle = IconStyle.instance;
    public static final DividerStyle dividerStyle = DividerStyle.instance;
    public static final RippleStyle rippleStyle = RippleStyle.instance;
    public static final TabStyle tabStyle = TabStyle.instance;
    public static final SwitchStyle switchStyle = SwitchStyle.instance;
    public static final ShapeStyle shapeStyle = ShapeStyle.instance;
    public static final OutlineStyle outlineStyle = OutlineStyle.instance;
    public static final ButtonShapeStyle buttonShapeStyle = ButtonShapeStyle.instance;
}
