/*
 * Singleton environment labelled "Cert". Any two CertEnvironment objects compare equal because
 * equality checks only the class, and all share one constant hash.
 */
package app.model;

public final class CertEnvironment extends Environment2 {
    public static final CertEnvironment instance = new CertEnvironment("Cert");

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return !(other instanceof CertEnvironment) ? false : true;
    }

    @Override
    public final int hashCode() {
        return 169488602;
    }

    @Override
    public final String toString() {
        return "Cert";
    }

    public CertEnvironment(String label) {
        super(label);
    }
}
