package app.dispatch3

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * The badge layout's binding: the layout at its root and the text view inside it. The number and
 * the flag are the selectors of the shrunk binding class that all small layouts shared (13 with
 * false for this layout); the badge layout needs nothing else from them.
 */
class BadgeBinding(
    @JvmField val layout: View,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @JvmField val text: View,
    @Suppress("UNUSED_PARAMETER") shared: Boolean,
) : ViewBinding {
    override fun getRoot(): View = layout
}
