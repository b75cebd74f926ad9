package app.functional;

/**
 * A BiConsumer function that returns no results.
 */
public interface ObjectBiConsumer {

    /**
     * Arguments are untyped Objects, so implementations cast them themselves.
     */
    void accept(Object a, Object b);
}
