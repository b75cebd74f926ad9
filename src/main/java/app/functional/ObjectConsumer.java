package app.functional;

/**
 * A consumer is a function whose return value is void, as opposed to a function which returns a result.
 */
public interface ObjectConsumer {

    /**
     * Untyped input; implementations cast it to the expected type.
     */
    void accept(Object o);
}
