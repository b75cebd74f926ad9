package bindings

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * The pill group layout's binding: the scroll view at its root and the pill container inside it
 * (secondary). The number is the selector of the shrunk binding class that the small layouts
 * shared (13 for the pill group); the pill group layout needs nothing else from it.
 */
class PillGroupBinding(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @JvmField val scrollView: View,
    @JvmField val secondary: View,
) : ViewBinding {
    override fun getRoot(): View = scrollView
}
