/*
 * Stand-in for the ThreatMetrix (LexisNexis Risk) device-profiling SDK, com.lexisnexisrisk.threatmetrix,
 * which no registry serves. Only the members the app calls. It profiles nothing and talks to no server:
 * it keeps what it is given so that the app code runs.
 */
package com.lexisnexisrisk.threatmetrix;

public enum TMXStatusCode {
    TMX_OK
}
