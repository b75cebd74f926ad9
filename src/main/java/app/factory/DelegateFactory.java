package app.factory;

/**
 * Dagger's DelegateFactory as the SDK's generated component uses it: a placeholder for a binding
 * in a dependency cycle, handed out before the real provider exists; the component sets delegate
 * once, and every get() then hands on to it.
 */
public final class DelegateFactory<T> implements ScopedProvider<T> {
    public ScopedProvider<T> delegate;

    @Override
    public T get() {
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.get();
    }
}
