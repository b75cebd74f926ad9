package app.pointer;

/**
 * Shared values of the pointer-input classes: the empty stack trace that
 * PointerInputCancelledException and PointerInputResetException set instead of capturing one.
 */
public final class CoreConfigUpdater {
    public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];

    private CoreConfigUpdater() {}
}
