/*
 * Singleton that returns the version of a given SDK extension by delegating directly to
 * SdkExtensions.getExtensionVersion.
 */
package platform.compat;

import android.os.ext.SdkExtensions;

import org.jetbrains.annotations.NotNull;

public final class SdkExtensionsHelper {

    @NotNull
    public static final SdkExtensionsHelper INSTANCE = new SdkExtensionsHelper();

    private SdkExtensionsHelper() {
    }

    public final int getSdkExtensionVersion(int extension) {
        return SdkExtensions.getExtensionVersion(extension);
    }
}
