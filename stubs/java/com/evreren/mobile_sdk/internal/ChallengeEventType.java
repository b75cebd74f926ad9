// Stand-in for an internal class of the bot-protection SDK (com.evreren.mobile_sdk; the vendor's SDK is not
// served by any registry), under the name the app's merged ComponentHolder gives it, with only the members
// that it calls. A challenge starts and ends.
package com.evreren.mobile_sdk.internal;

public enum ChallengeEventType {
    START,
    END
}
