// Stand-in for Google Play services' instant-apps API (com.google.android.gms:play-services-instantapps,
// not served by the registry here), with only the members that the app calls. The answer comes
// from the platform's own PackageManager.isInstantApp().
package com.google.android.gms.instantapps;

import android.content.Context;

public final class InstantApps {

    private InstantApps() {
    }

    public static PackageManagerCompat getPackageManagerCompat(Context context) {
        return new PackageManagerCompat(context);
    }
}
