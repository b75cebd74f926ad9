/*
 * Static pass-throughs that store a Size or SizeF in a Bundle under a key. INSTANCE is the only
 * object the private constructor allows, though neither method needs it.
 */
package platform.compat;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

import org.jetbrains.annotations.NotNull;

public final class BundleSizeHelper {

    @NotNull
    public static final BundleSizeHelper INSTANCE = new BundleSizeHelper();

    private BundleSizeHelper() {
    }

    public static final void putSize(@NotNull Bundle bundle, @NotNull String str, Size size) {
        bundle.putSize(str, size);
    }

    public static final void putSizeF(@NotNull Bundle bundle, @NotNull String str, SizeF sizeF) {
        bundle.putSizeF(str, sizeF);
    }
}
