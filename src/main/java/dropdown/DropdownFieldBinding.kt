package dropdown

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.cylanix.formation.views.components.FDIcon
import com.google.android.material.card.MaterialCardView

/**
 * The dropdown field layout's binding: the card at its root (given again as the stroked parent),
 * the content container, the dropdown icon, the value text (successInfo) and the error, helper and
 * label texts.
 */
class DropdownFieldBinding(
    @JvmField val card: MaterialCardView,
    @JvmField val parent: MaterialCardView,
    @JvmField val container: LinearLayout,
    @JvmField val icon: FDIcon,
    @JvmField val successInfo: TextView,
    @JvmField val error: TextView,
    @JvmField val helper: TextView,
    @JvmField val label: TextView,
) : ViewBinding {
    override fun getRoot(): View = card
}
