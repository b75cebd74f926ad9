/*
 * Singleton environment labelled "QA". Equality checks only the class, so every QaEnvironment
 * equals every other, with one constant hash and toString "QA".
 */
package app.model;

public final class QaEnvironment extends Environment2 {
    public static final QaEnvironment instance = new QaEnvironment("QA");

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return !(other instanceof QaEnvironment) ? false : true;
    }

    @Override
    public final int hashCode() {
        return -17700314;
    }

    @Override
    public final String toString() {
        return "QA";
    }

    public QaEnvironment(String label) {
        super(label);
    }
}
