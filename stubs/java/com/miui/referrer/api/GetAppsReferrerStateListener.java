// Stand-in (see GetAppsReferrerClient): what the GetApps store's connection reports to.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
