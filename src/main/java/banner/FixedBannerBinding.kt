package banner

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.cylanix.formation.views.components.FDIcon
import com.google.android.material.card.MaterialCardView

/**
 * The fixed banner layout's binding: the card at its root, the banner's own icon (actionIcon,
 * fixed_banner_icon), the link area, the action area with its icon (icon, leading_icon) and label,
 * and the message text.
 */
class FixedBannerBinding(
    @JvmField val rootCard: MaterialCardView,
    @JvmField val actionIcon: FDIcon,
    @JvmField val linkArea: LinearLayout,
    @JvmField val actionArea: LinearLayout,
    @JvmField val card: MaterialCardView,
    @JvmField val icon: FDIcon,
    @JvmField val actionLabel: TextView,
    @JvmField val message: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootCard
}
