package viewtools;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Child view lookup for the view bindings. */
public final class ViewLookup {
    private ViewLookup() {
    }

    /** The view with this id under rootView, typed as the caller needs, or null when there is none. */
    public static <T extends View> T findChildView(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
