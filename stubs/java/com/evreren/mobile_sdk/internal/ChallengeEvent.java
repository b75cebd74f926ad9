// Stand-in for an internal class of the bot-protection SDK (com.evreren.mobile_sdk; the vendor's SDK is not
// served by any registry), under the name the app's merged ComponentHolder gives it, with only the members
// that it calls. One event of a challenge: its type (a ChallengeEventType).
package com.evreren.mobile_sdk.internal;

public final class ChallengeEvent {
    private final Object type;

    public ChallengeEvent(Object type) {
        this.type = type;
    }

    public Object getType() {
        return type;
    }
}
