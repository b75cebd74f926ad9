// Stand-in (see GetAppsReferrerClient): the referrer the GetApps store would give; never made here.
package com.miui.referrer.api;

public final class GetAppsReferrerDetails {
    private GetAppsReferrerDetails() {
    }

    public String getInstallReferrer() {
        return null;
    }

    public String getInstallVersion() {
        return null;
    }

    public long getInstallBeginTimestampSeconds() {
        return 0L;
    }

    public long getInstallBeginTimestampServerSeconds() {
        return 0L;
    }

    public long getReferrerClickTimestampSeconds() {
        return 0L;
    }

    public long getReferrerClickTimestampServerSeconds() {
        return 0L;
    }
}
