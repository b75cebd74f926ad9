package E4;

import android.view.View;

import androidx.camera.core.Logger;
import androidx.viewbinding.ViewBindings;

/**
 * The shrunk helper of the generated view bindings (child view lookup) and CameraX's logger.
 */
public final class e_2 {
    private e_2() {
    }

    /** The view with this id under rootView, or null when there is none. */
    public static View q(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** Logs an error with its throwable. */
    public static void Y(String tag, String message, Throwable throwable) {
        Logger.e(tag, message, throwable);
    }
}
