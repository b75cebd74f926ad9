/*
 * Two stages, with ordinals 0 and 1, for the native and web view checks.
 */
package app.enumswitch;

public enum WebViewCheckStage {
    NATIVE_CHECK_STARTED,
    WEB_VIEW_CHECK_STARTED;
}
