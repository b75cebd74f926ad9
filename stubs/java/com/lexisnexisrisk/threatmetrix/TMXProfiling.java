/*
 * Stand-in for the ThreatMetrix (LexisNexis Risk) device-profiling SDK, com.lexisnexisrisk.threatmetrix,
 * which no registry serves. Only the members the app calls. It profiles nothing and talks to no server:
 * it keeps what it is given so that the app code runs.
 */
package com.lexisnexisrisk.threatmetrix;

public class TMXProfiling {
    private static final TMXProfiling INSTANCE = new TMXProfiling();

    TMXConfig config;

    public static TMXProfiling getInstance() {
        return INSTANCE;
    }

    public void init(TMXConfig config) {
        this.config = config;
    }

    /**
     * Starts no profiling run (there is no server behind this stand-in): it hands back a handle for
     * the options' session id, and the notifier is never called.
     */
    public TMXProfilingHandle profile(TMXProfilingOptions options, TMXEndNotifier notifier) {
        return new TMXProfilingHandle(options.sessionID);
    }
}
