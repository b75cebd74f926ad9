// Stand-in for an internal class of the bot-protection SDK (com.evreren.mobile_sdk; the vendor's SDK is not
// served by any registry), under the name the app's merged ComponentHolder gives it, with only the members
// that it calls. The SDK calls a listener for every challenge event.
package com.evreren.mobile_sdk.internal;

public interface ChallengeListener {
    void onChallengeEvent(ChallengeEvent challengeEvent);
}
