package bindings

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * The inline message layout's binding: the card at its root, the icon (secondary) and the message
 * text (tertiary).
 */
class InlineMessageBinding(
    @JvmField val card: View,
    @JvmField val secondary: View,
    @JvmField val tertiary: View,
) : ViewBinding {
    override fun getRoot(): View = card
}
