package app.accessibility;

/**
 * Declares an abstract AccessibilityHandlerBase subtype that adds no members or behaviour.
 */
public abstract class AbstractAccessibilityRangeHandler extends AccessibilityHandlerBase {
}
