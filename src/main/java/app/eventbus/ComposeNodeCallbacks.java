package app.eventbus;

/**
 * A subscriber for one event class, for subscribers whose {@link Subscribe} method takes a
 * generic parameter: clazz names the class of the events it receives.
 */
public abstract class ComposeNodeCallbacks<T> {
    public final Class<T> clazz;

    protected ComposeNodeCallbacks(Class<T> clazz) {
        this.clazz = clazz;
    }
}
