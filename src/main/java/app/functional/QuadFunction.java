/*
 * Four-argument function contract whose result is always a Quadruple.
 */
package app.functional;

import tuple.Quadruple;

public interface QuadFunction {

    Quadruple apply(Object a, Object b, Object c, Object d);
}
