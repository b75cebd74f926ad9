// Stand-in for AppsFlyer's optional licence-verification module (com.appsflyer.lvl), which no registry serves: the
// AppsFlyer SDK links against it when it starts. It stands in for a licence server, so it always refuses.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    /** What the SDK is told the outcome through. */
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception error);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("No licence service here"));
    }
}
