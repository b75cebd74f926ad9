package app.functional;

/**
 * A function that takes one parameter and returns a result.
 */
public interface ObjectFunction {

    /**
     * Untyped input and output; callers cast the returned Object.
     */
    Object apply(Object o);
}
