/*
 * Fills a table once at class initialization that turns each EvreRenChallengeResult ordinal into a
 * small case number for switches.
 */
package app.evreren;

import com.evreren.mobile_sdk.EvreRenChallengeResult;

/** Maps {@link EvreRenChallengeResult} ordinals to switch case numbers. */
public abstract class ChallengeResultMapping {
    public static final int[] $SwitchMap$com$evreren$mobile_sdk$EvreRenChallengeResult;

    static {
        // Sized to the enum's constant count, so every ordinal fits, and constants other than
        // SOLVED and CANCELLED keep 0.
        int[] ordinals = new int[EvreRenChallengeResult.values().length];
        // Each catch lets initialization finish if that constant is missing from the enum at run
        // time.
        try {
            ordinals[EvreRenChallengeResult.SOLVED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[EvreRenChallengeResult.CANCELLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evreren$mobile_sdk$EvreRenChallengeResult = ordinals;
    }
}
