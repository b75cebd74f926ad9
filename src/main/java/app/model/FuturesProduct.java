/*
 * Singleton product type labelled "FUTURES". Equality is decided by class alone, so all
 * FuturesProduct objects are equal and share one fixed hash; toString gives "Futures".
 */
package app.model;

public final class FuturesProduct extends ProductType {
    public static final FuturesProduct instance = new FuturesProduct("FUTURES");

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return !(other instanceof FuturesProduct) ? false : true;
    }

    @Override
    public final int hashCode() {
        return -2004932682;
    }

    @Override
    public final String toString() {
        return "Futures";
    }

    public FuturesProduct(String label) {
        super(label);
    }
}
