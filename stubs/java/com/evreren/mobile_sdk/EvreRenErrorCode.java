// Stand-in for the bot-protection SDK's com.evreren.mobile_sdk.EvreRenErrorCode (the vendor's SDK is
// not served by any registry): why the SDK could not start or give a token.
package com.evreren.mobile_sdk;

public enum EvreRenErrorCode {
    MISSING_APP_ID,
    INVALID_APP_ID,
    START_NOT_CALLED_ON_MAIN_THREAD,
    START_CALLED_MORE_THAN_ONCE,
    TOKEN_WAS_NOT_GENERATED,
    START_WAS_NOT_CALLED,
    INTERNAL_ERROR
}
