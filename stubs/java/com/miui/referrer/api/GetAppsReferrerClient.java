// Stand-in for the Xiaomi GetApps store's install-referrer client (com.miui.referrer), which no registry serves: the
// AppsFlyer SDK links against it. A device service: this machine has no GetApps store, so the connection reports the
// service unavailable and no referrer is ever read.
package com.miui.referrer.api;

import android.content.Context;

public final class GetAppsReferrerClient {

    /** The response code of a store that is not on the device (the same value as the Play referrer's). */
    public static final int SERVICE_UNAVAILABLE = 1;

    public static final Companion Companion = new Companion();

    private GetAppsReferrerClient() {
    }

    public void startConnection(GetAppsReferrerStateListener listener) {
        listener.onGetAppsReferrerSetupFinished(SERVICE_UNAVAILABLE);
    }

    public boolean isReady() {
        return false;
    }

    public void endConnection() {
    }

    public GetAppsReferrerDetails getInstallReferrer() {
        throw new IllegalStateException("Not connected to the GetApps store");
    }

    public static final class Companion {
        public Builder newBuilder(Context context) {
            return new Builder();
        }
    }

    public static final class Builder {
        public GetAppsReferrerClient build() {
            return new GetAppsReferrerClient();
        }
    }
}
