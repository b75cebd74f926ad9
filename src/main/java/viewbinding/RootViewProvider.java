package viewbinding;

import androidx.viewbinding.ViewBinding;

/** A layout's view binding: it gives the root view of the layout. */
public interface RootViewProvider extends ViewBinding {
}
