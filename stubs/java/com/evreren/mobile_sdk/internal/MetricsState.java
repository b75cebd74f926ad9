// Stand-in for an internal class of the bot-protection SDK (com.evreren.mobile_sdk; the vendor's SDK is not
// served by any registry), under the name the app's merged ComponentHolder gives it, with only the members
// that it calls. The session's metric flags.
package com.evreren.mobile_sdk.internal;

public final class MetricsState {

    public static final class Flags {
        public boolean challengeStarted;
        public boolean challengeEnded;
        public boolean urlLoaded;
    }

    public Flags flags;
}
