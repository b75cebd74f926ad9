/*
 * Two shared ThreadLocalValue slots, NeverEqual and StructuralEqual, created at class load.
 */
package app.compose;

public abstract class PolicyHolder {

    public static final ThreadLocalValue NeverEqual = new ThreadLocalValue();

    public static final ThreadLocalValue StructuralEqual = new ThreadLocalValue();
}
