/*
 * Stand-in for the ThreatMetrix (LexisNexis Risk) device-profiling SDK, com.lexisnexisrisk.threatmetrix,
 * which no registry serves. Only the members the app calls. It profiles nothing and talks to no server:
 * it keeps what it is given so that the app code runs.
 */
package com.lexisnexisrisk.threatmetrix;

import android.content.Context;
import com.lexisnexisrisk.threatmetrix.tmxprofilingconnections.TMXProfilingConnections;

public class TMXConfig {
    String orgId;
    Context context;
    TMXProfilingConnections profilingConnections;
    String fpServer;
    int disabledOptions;

    public TMXConfig setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    public TMXConfig setContext(Context context) {
        this.context = context;
        return this;
    }

    public TMXConfig setProfilingConnections(TMXProfilingConnections profilingConnections) {
        this.profilingConnections = profilingConnections;
        return this;
    }

    public TMXConfig setFPServer(String fpServer) {
        this.fpServer = fpServer;
        return this;
    }

    public TMXConfig disableOption(int option) {
        this.disabledOptions |= option;
        return this;
    }
}
