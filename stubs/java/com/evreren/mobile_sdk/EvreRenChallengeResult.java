// Stand-in for the bot-protection SDK's com.evreren.mobile_sdk.EvreRenChallengeResult (the vendor's
// SDK is not served by any registry): how a challenge shown to the user ended.
package com.evreren.mobile_sdk;

public enum EvreRenChallengeResult {
    SOLVED,
    CANCELLED
}
