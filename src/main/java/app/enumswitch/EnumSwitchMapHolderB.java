/*
 * Builds a switch lookup table sized by WebViewCheckStage. Ordinal 0 maps to case 1 and ordinal 1
 * maps to case 2.
 */
package app.enumswitch;


// Maps enum ordinals to switch case numbers.
public abstract class EnumSwitchMapHolderB {
    public static final int[] $SwitchMap$app$check$CheckKind;

    static {
        int[] is = new int[WebViewCheckStage.values().length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$check$CheckKind = is;
    }
}
