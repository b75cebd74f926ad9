package app.enumswitch;


// Maps enum ordinals to switch case numbers.
public abstract class EnumSwitchMapHolderA {
    public static final int[] $SwitchMap$app$enumswitch$WebViewCheckStage;

    static {
        int[] is = new int[WebViewCheckStage.values().length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        // The published table is sized by WebViewCheckStage (the check package's CheckKind): ordinal 0 maps to case 1 and ordinal 1 to
        // case 2, and other slots stay 0.
        int[] is1 = new int[WebViewCheckStage.values().length];
        try {
            is1[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$enumswitch$WebViewCheckStage = is1;
    }
}
