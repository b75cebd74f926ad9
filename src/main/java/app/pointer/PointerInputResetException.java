/*
 * A CancellationException with a fixed message. Unlike the shared cancelled instance, each one is
 * new, and its fillInStackTrace sets CoreConfigUpdater.emptyStackTrace and records no stack.
 */
package app.pointer;

import java.util.concurrent.CancellationException;

public final class PointerInputResetException extends CancellationException {
    public PointerInputResetException() {
        super("Pointer input was reset");
    }

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(CoreConfigUpdater.emptyStackTrace);
        return this;
    }
}
