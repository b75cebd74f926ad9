// Stand-in for Google Play services' instant-apps PackageManagerCompat (not served here): only
// isInstantApp(), answered by the platform's PackageManager.
package com.google.android.gms.instantapps;

import android.content.Context;

public final class PackageManagerCompat {

    private final Context context;

    PackageManagerCompat(Context context) {
        this.context = context;
    }

    public boolean isInstantApp() {
        return context.getPackageManager().isInstantApp();
    }
}
