package app.functional;

/**
 * A biFunction that takes two parameters and returns a result.
 */
public interface ObjectBiFunction {

    /**
     * Untyped arguments and result; callers cast the returned Object.
     */
    Object apply(Object a, Object b);
}
