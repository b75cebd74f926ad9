package f3;

import androidx.viewbinding.ViewBinding;

/** The shrunk name of the view binding interface: a binding gives the root view of its layout. */
public interface a_2 extends ViewBinding {
}
