/*
 * Stand-in for the ThreatMetrix (LexisNexis Risk) device-profiling SDK, com.lexisnexisrisk.threatmetrix,
 * which no registry serves. Only the members the app calls. It profiles nothing and talks to no server:
 * it keeps what it is given so that the app code runs.
 */
package com.lexisnexisrisk.threatmetrix;

public class TMXProfilingHandle {
    final String sessionID;

    TMXProfilingHandle(String sessionID) {
        this.sessionID = sessionID;
    }

    /** What a finished profiling run reports to its {@link TMXEndNotifier}. */
    public static class Result {
        final String sessionID;
        final TMXStatusCode status;

        Result(String sessionID, TMXStatusCode status) {
            this.sessionID = sessionID;
            this.status = status;
        }

        public String getSessionID() {
            return sessionID;
        }

        public TMXStatusCode getStatus() {
            return status;
        }
    }
}
