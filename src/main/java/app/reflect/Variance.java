package app.reflect;

/**
 * The variance of a type argument, like Kotlin's KVariance: the enum whose ordinals
 * VarianceSwitchMap and ReorderedVarianceSwitchMap map to switch cases.
 */
public enum Variance {
    INVARIANT,
    IN,
    OUT
}
