package app.accessibility;

/**
 * The common base of the accessibility handlers (AbstractAccessibilityActionHandler, -EventHandler,
 * -NodeHandler, -RangeHandler and -StateHandler). None of them reads a member through it, so it
 * declares none.
 */
public abstract class AccessibilityHandlerBase {
}
