/*
 * Keeps an images folder, an optional application Context and a map of Lottie image assets.
 * Callers set a bitmap on an asset by its file name, under a lock shared by every instance.
 */
package app.image.assets;

import com.airbnb.lottie.LottieImageAsset;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

public final class ImageAssetManager {
    public static final Object lock = new Object();
    public final String imagesFolder;
    public final Context context;
    public final Map bitmaps;

    public ImageAssetManager(Drawable.Callback callback, String assetsFolder, Map bitmaps) {
        // Adds a trailing slash to a non-empty folder so that file names can be appended directly,
        // for example "images" becomes "images/", while a null or empty folder is left as it is.
        if (!TextUtils.isEmpty(assetsFolder) && assetsFolder.charAt(assetsFolder.length() - 1) != '/') {
            assetsFolder = assetsFolder + '/';
        }
        Context context = null;
        this.imagesFolder = assetsFolder;
        this.bitmaps = bitmaps;

        // A Context is available only when the callback is a View; for any other callback it stays
        // null.
        if (callback instanceof View) {
            context = ((View) callback).getContext().getApplicationContext();
        }
        this.context = context;
    }

    public final void setBitmap(String bitmapFileName, Bitmap bitmap) {
        // The lock is static, so setBitmap calls on different managers also wait for each other.
        // The key must already be present in bitmaps, since the result is used without a check.
        synchronized (lock) {
            ((LottieImageAsset) bitmaps.get(bitmapFileName)).setBitmap(bitmap);
        }
    }
}
