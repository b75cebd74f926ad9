package viewlookup;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Child view lookup for the view bindings. */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The view with this id under rootView, or null when there is none. */
    public static View findChildView(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
