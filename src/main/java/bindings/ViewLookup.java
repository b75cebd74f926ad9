package bindings;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Child view lookup for the view bindings. */
public final class ViewLookup {
    private ViewLookup() {
    }

    /** The view with this id under rootView, or null when there is none. */
    public static View findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
