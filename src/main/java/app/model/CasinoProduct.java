/*
 * Singleton product type labelled "CASINO". Equality is by class, so every CasinoProduct equals
 * every other one and shares one fixed hash, while toString gives "Casino".
 */
package app.model;

public final class CasinoProduct extends ProductType {
    public static final CasinoProduct instance = new CasinoProduct("CASINO");

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return !(other instanceof CasinoProduct) ? false : true;
    }

    @Override
    public final int hashCode() {
        return 385114767;
    }

    @Override
    public final String toString() {
        return "Casino";
    }

    public CasinoProduct(String label) {
        super(label);
    }
}
