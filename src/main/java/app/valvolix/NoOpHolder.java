/*
 * A class with no members: it declares no fields and no methods.
 */
package app.valvolix;

public final class NoOpHolder {
}
