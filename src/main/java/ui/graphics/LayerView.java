/*
 * An abstract View base holding a Companion object. Class loading constructs a
 * LayerOutlineProvider that is then discarded, and the constructor only forwards the Context.
 */
package ui.graphics;

import android.content.Context;
import android.view.View;

import org.jetbrains.annotations.NotNull;

public abstract class LayerView extends View {

    @NotNull
    public static final LayerViewCompanion Companion = new LayerViewCompanion(null);

    static {
        new LayerOutlineProvider(0);
    }

    public LayerView(Context context) {
        super(context);
    }
}
