/*
 * A ViewOutlineProvider whose getOutline never modifies the outline. For a LayerView it only calls
 * getClass, and any other view is ignored. The marker constructor argument is unused.
 */
package ui.graphics;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class LayerOutlineProvider extends ViewOutlineProvider {

    public LayerOutlineProvider(int marker) {
    }

    public LayerOutlineProvider() {
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        if (view instanceof LayerView) {
            ((LayerView) view).getClass();
        }
    }
}
