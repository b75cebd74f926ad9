/*
 * Singleton product type labelled "RACING". Every RacingProduct equals every other one because
 * only the class is checked; all share one fixed hash and print as "Racing".
 */
package app.model;

public final class RacingProduct extends ProductType {
    public static final RacingProduct instance = new RacingProduct("RACING");

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return !(other instanceof RacingProduct) ? false : true;
    }

    @Override
    public final int hashCode() {
        return 814075368;
    }

    @Override
    public final String toString() {
        return "Racing";
    }

    public RacingProduct(String label) {
        super(label);
    }
}
