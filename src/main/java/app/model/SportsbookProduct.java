/*
 * Singleton product type labelled "SPORTSBOOK". Equality depends only on the class, so any two
 * SportsbookProduct objects are equal and hash alike, and toString gives "Sportsbook".
 */
package app.model;

public final class SportsbookProduct extends ProductType {
    public static final SportsbookProduct instance = new SportsbookProduct("SPORTSBOOK");

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return !(other instanceof SportsbookProduct) ? false : true;
    }

    @Override
    public final int hashCode() {
        return 631448706;
    }

    @Override
    public final String toString() {
        return "Sportsbook";
    }

    public SportsbookProduct(String label) {
        super(label);
    }
}
