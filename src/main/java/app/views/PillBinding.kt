package app.views

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * The pill layout's binding: the layout at its root, the badge, the card, the layout again, the
 * icon and the label. The number is the selector of the shrunk binding class that the small
 * layouts shared (2 for the pill); the pill layout needs nothing else from it.
 */
class PillBinding(
    @JvmField val layout: View,
    @JvmField val badge: View,
    @JvmField val card: View,
    @JvmField val content: View,
    @JvmField val icon: View,
    @JvmField val label: View,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : ViewBinding {
    override fun getRoot(): View = layout
}
