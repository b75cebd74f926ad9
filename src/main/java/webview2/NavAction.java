/*
 * Four singleton instances with no state; since equals is not overridden, each one equals only
 * itself.
 */
package webview2;


public final class NavAction {
    public static final NavAction BACK = new NavAction();
    public static final NavAction FORWARD = new NavAction();
    public static final NavAction RELOAD = new NavAction();
    public static final NavAction STOP = new NavAction();
}
