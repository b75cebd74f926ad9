/*
 * Switch lookup table over Variance ordinals in declaration order. Ordinal 0 maps to case 1,
 * ordinal 1 to case 2 and ordinal 2 to case 3.
 */
package app.reflect;

// Maps variance ordinals to switch case numbers.
public abstract class VarianceSwitchMap {
    public static final int[] $SwitchMap$app$reflect$Variance;

    static {
        int[] is = new int[Variance.values().length];
        try {
            Variance variance = Variance.INVARIANT;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Variance variance = Variance.INVARIANT;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Variance variance = Variance.INVARIANT;
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        // Any slot past index 2 keeps the default 0, unlike the values 1 to 3 set above.
        $SwitchMap$app$reflect$Variance = is;
    }
}
