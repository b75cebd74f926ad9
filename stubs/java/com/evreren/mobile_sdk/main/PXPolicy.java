// Stand-in for the bot-protection SDK's com.evreren.mobile_sdk.main.PXPolicy (the vendor's SDK is
// not served by any registry): the settings that the SDK is started with, with only the members
// that the app sets. It keeps them; the stand-in SDK has no server to apply them to.
package com.evreren.mobile_sdk.main;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PXPolicy {

    private final Map<String, List<String>> domains = new LinkedHashMap<>();
    private boolean doctorCheckEnabled;
    private PXPolicyUrlRequestInterceptionType urlRequestInterceptionType;

    /** The domains whose requests belong to the app id. */
    public void setDomains(List<String> domains, String appId) {
        this.domains.put(appId, new ArrayList<>(domains));
    }

    /** Whether the SDK's integration check screen runs. */
    public void setDoctorCheckEnabled(boolean enabled) {
        this.doctorCheckEnabled = enabled;
    }

    public PXPolicyUrlRequestInterceptionType getUrlRequestInterceptionType() {
        return urlRequestInterceptionType;
    }

    public void setUrlRequestInterceptionType(PXPolicyUrlRequestInterceptionType type) {
        this.urlRequestInterceptionType = type;
    }

    @Override
    public String toString() {
        return "PXPolicy(domains=" + domains + ", doctorCheckEnabled=" + doctorCheckEnabled
                + ", urlRequestInterceptionType=" + urlRequestInterceptionType + ")";
    }
}
