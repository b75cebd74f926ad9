package app.functional;

/**
 * An interface that takes an object as input and returns true/false.
 */
public interface ObjectPredicate {

    /**
     * Untyped input; implementations cast it before testing.
     */
    boolean test(Object o);
}
