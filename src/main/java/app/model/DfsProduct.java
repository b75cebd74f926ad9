/*
 * Singleton product type labelled "DFS". Every DfsProduct equals every other one and returns the
 * same fixed hash, and toString also gives "DFS".
 */
package app.model;

public final class DfsProduct extends ProductType {
    public static final DfsProduct instance = new DfsProduct("DFS");

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return !(other instanceof DfsProduct) ? false : true;
    }

    @Override
    public final int hashCode() {
        return -1994866729;
    }

    @Override
    public final String toString() {
        return "DFS";
    }

    public DfsProduct(String label) {
        super(label);
    }
}
