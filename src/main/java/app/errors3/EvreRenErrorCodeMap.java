/*
 * Builds a table indexed by the ordinal of an SDK error-code enum, mapping each of the seven
 * listed constants to a case number from 1 to 7 in listing order. A switch can index it with
 * ordinal() to choose its branch. Slots for constants not listed stay 0.
 */
package app.errors3;

import com.evreren.mobile_sdk.EvreRenErrorCode;

public abstract class EvreRenErrorCodeMap {
    public static final int[] $SwitchMap$com$evreren$mobile_sdk$EvreRenErrorCode;

    static {
        // The array is sized from the enum's runtime values(), so every ordinal is a valid index.
        int[] switchMap = new int[EvreRenErrorCode.values().length];
        // Each assignment has its own catch, so if the loaded enum lacks one constant, only that
        // slot stays 0 and the others are still filled.
        try {
            switchMap[EvreRenErrorCode.MISSING_APP_ID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[EvreRenErrorCode.INVALID_APP_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[EvreRenErrorCode.START_NOT_CALLED_ON_MAIN_THREAD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[EvreRenErrorCode.START_CALLED_MORE_THAN_ONCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[EvreRenErrorCode.TOKEN_WAS_NOT_GENERATED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[EvreRenErrorCode.START_WAS_NOT_CALLED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[EvreRenErrorCode.INTERNAL_ERROR.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evreren$mobile_sdk$EvreRenErrorCode = switchMap;
    }
}
