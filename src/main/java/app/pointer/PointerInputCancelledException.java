/*
 * A single shared CancellationException whose fillInStackTrace installs
 * CoreConfigUpdater.emptyStackTrace instead of capturing the current stack, so throwing INSTANCE
 * again and again records no stack.
 */
package app.pointer;

import java.util.concurrent.CancellationException;

import org.jetbrains.annotations.NotNull;

public final class PointerInputCancelledException extends CancellationException {

    @NotNull
    public static final PointerInputCancelledException INSTANCE = new PointerInputCancelledException();

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(CoreConfigUpdater.emptyStackTrace);
        return this;
    }
}
