package webview2;

import app.prirovo.ui.PriroVoUtilsKt;

public final class NavAction extends PriroVoUtilsKt {
    /**
     * Each constant is a distinct instance, so compare them by identity.
     */
    public static final NavAction BACK = new NavAction();
    public static final NavAction FORWARD = new NavAction();
    public static final NavAction RELOAD = new NavAction();
    public static final NavAction STOP = new NavAction();
}
