/*
 * Wraps a DefaultEventBus so that postSticky, post, removeStickyEvent and cancelTag reach it only
 * with non-null arguments. A null is reported to exceptionHandler as a NullPointerException, and
 * the call is then dropped silently. register and getStickyEvent forward their argument unchecked.
 * postDelayed checks only the tag: a null tag is reported and returns null instead of a
 * FuturePost, while a null event is still forwarded.
 */
package app.eventbus;

import app.eventbus.EventExceptionHandler;

/**
 * A wrapper of an {@link EventBus} that ensures no null arguments are accepted
 */
public final class NullSafeEventBus implements TaggedEventBus {

    public final DefaultEventBus delegate;
    public final EventExceptionHandler exceptionHandler;

    /**
     * Simple wrapper constructor
     * @param delegate the {@link EventBus} implementation to delegate non-null arguments to
     * @param exceptionHandler the handler that receives exceptions for null arguments
     */
    public NullSafeEventBus(final DefaultEventBus delegate, final EventExceptionHandler exceptionHandler) {
        this.delegate = delegate;
        this.exceptionHandler = exceptionHandler;
    }

    @Override
    public final void postSticky(final Object arg) {
        if (isNonNull(arg)) {
            delegate.postSticky(arg);
        }
    }

    @Override
    public final void post(final Object arg) {
        if (isNonNull(arg)) {
            delegate.post(arg);
        }
    }

    @Override
    public final void register(final Class arg) {
        delegate.register(arg);
    }

    @Override
    public final Object getStickyEvent(final Class arg) {
        return delegate.getStickyEvent(arg);
    }

    @Override
    public final void removeStickyEvent(final Object arg) {
        if (isNonNull(arg)) {
            delegate.removeStickyEvent(arg);
        }
    }

    @Override
    public final void cancelTag(final String tag) {
        if (isNonNull(tag)) {
            delegate.cancelTag(tag);
        }
    }

    @Override
    public final FuturePost postDelayed(final Object eventToDeliver, final String tag, final long delay) {
        if (tag == null) {
            // The message names both arguments, e.g. "Unexpected null on event bus! Args: evt,
            // null".
            final NullPointerException exception = new NullPointerException("Unexpected null on event bus! Args: " + eventToDeliver + ", " + tag);
            exceptionHandler.handle(exception);
            // Callers of postDelayed must be ready for a null result whenever the tag was null.
            return null;
        }
        return delegate.postDelayed(eventToDeliver, tag, delay);
    }

    /**
     * Reporting is a side effect of this check; a false result tells the caller to skip the
     * delegate.
     */
    public final boolean isNonNull(final Object arg) {
        if (arg == null) {
            final NullPointerException exception = new NullPointerException("Unexpected null on event bus!");
            exceptionHandler.handle(exception);
            return false;
        }
        return true;
    }
}
