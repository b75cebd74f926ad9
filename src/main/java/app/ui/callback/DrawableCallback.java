/*
 * Receives a Drawable through its one method, applyDrawable.
 */
package app.ui.callback;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
    void applyDrawable(Drawable drawable);
}
