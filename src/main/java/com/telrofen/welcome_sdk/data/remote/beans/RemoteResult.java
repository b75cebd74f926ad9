package com.telrofen.welcome_sdk.data.remote.beans;

/**
 * The server's answer that the repository's chained calls hand on to their next step. The welcome
 * instance reads the onboarding flow type from it before the OCR fetch is built.
 */
public class RemoteResult {
    private final String flowType;

    public RemoteResult(String flowType) {
        this.flowType = flowType;
    }

    public final String getFlowType() {
        return this.flowType;
    }
}
