package app.model;

public final class ProdEnvironment extends Environment2 {
    public static final ProdEnvironment instance = new ProdEnvironment("Prod");

    /**
     * Any ProdEnvironment equals any other, whatever label it was built with, and hashCode is a
     * matching constant.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return !(other instanceof ProdEnvironment) ? false : true;
    }

    @Override
    public final int hashCode() {
        return 1943290396;
    }

    @Override
    public final String toString() {
        return "Prod";
    }

    public ProdEnvironment(String label) {
        super(label);
    }
}
