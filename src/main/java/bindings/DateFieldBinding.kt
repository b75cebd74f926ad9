package bindings

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.cylanix.formation.views.components.FDIcon
import com.google.android.material.card.MaterialCardView

/**
 * The date field layout's binding, under the names FDDateField reads: the card at its root (given
 * again as the stroked, clickable target), the date text (supportedSizes), the field container
 * (dynamicRanges), the date icon, the click area around it (guideEnd), and the error (profile),
 * helper (cache) and label (pending) texts.
 */
class DateFieldBinding(
    @JvmField val card: MaterialCardView,
    @JvmField val target: MaterialCardView,
    @JvmField val supportedSizes: EditText,
    @JvmField val dynamicRanges: LinearLayout,
    @JvmField val icon: FDIcon,
    @JvmField val guideEnd: LinearLayout,
    @JvmField val profile: TextView,
    @JvmField val cache: TextView,
    @JvmField val pending: TextView,
) : ViewBinding {
    override fun getRoot(): View = card
}
