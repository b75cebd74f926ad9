package app.telemetry

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.cylanix.formation.views.components.FDIcon

/**
 * The accordion layout's binding: the layout at its root (given again as the heading layout that
 * takes the heading background and padding), the content container, the footer, the heading
 * container, the label and subtext, and the leading and trailing icons.
 */
class AccordionBinding(
    @JvmField val layout: LinearLayout,
    @JvmField val contentContainer: LinearLayout,
    @JvmField val footer: LinearLayout,
    @JvmField val headingContainer: LinearLayout,
    @JvmField val label: TextView,
    @JvmField val leadingIcon: FDIcon,
    @JvmField val headingLayout: LinearLayout,
    @JvmField val subtext: TextView,
    @JvmField val trailingIcon: FDIcon,
) : ViewBinding {
    override fun getRoot(): View = layout
}
