package bindings

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * The icon layout's binding: the layout at its root, the number that selected this layout in the
 * shrunk binding class that the small layouts shared (1 for the icon), the same layout again as
 * the sized view (tertiary) and the image inside it (secondary).
 */
class IconBinding(
    @JvmField val layout: View,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @JvmField val tertiary: View,
    @JvmField val secondary: View,
) : ViewBinding {
    override fun getRoot(): View = layout
}
