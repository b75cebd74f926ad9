package app.compose;

public interface PolicyEquivalence {

    /**
     * Returns whether the two values are considered equivalent.
     */
    boolean areEquivalent(Object a, Object b);
}
