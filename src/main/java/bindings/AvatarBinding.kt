package bindings

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * The avatar layout's binding: the card at its root and the image inside it. The number and the
 * flag are the selectors of the shrunk binding class that all small layouts shared (13 with false
 * for this layout); the avatar layout needs nothing else from them.
 */
class AvatarBinding(
    @JvmField val card: View,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @JvmField val avatar: View,
    @Suppress("UNUSED_PARAMETER") shared: Boolean,
) : ViewBinding {
    override fun getRoot(): View = card
}
