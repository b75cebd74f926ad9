/*
 * Three-argument function contract over untyped values returning an untyped result.
 */
package app.functional;

public interface TriFunction {

    Object apply(Object a, Object b, Object c);
}
