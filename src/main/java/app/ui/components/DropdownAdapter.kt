/*
 * ArrayAdapter for a dropdown whose rows come from the mutable items list, not from the list
 * handed to the superclass. Each row gets a background chosen by position, an icon shown only on
 * the selected row, and padding read from the public fields at bind time.
 */
package app.ui.components

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import com.cylanix.formation.views.databinding.LayoutDropdownItemBinding

class DropdownAdapter(
    private val context: Context,
    var items: List<String>,
    private val isDarkTheme: Boolean
) : ArrayAdapter<String>(context, 2131558558, items) {
    /**
     * -1 matches no position, so no row shows the icon until one is selected.
     */
    var selectedPosition = -1
    var paddingTop = 0
    var paddingBottom = 0
    var paddingLeft = 0
    var paddingRight = 0

    /**
     * Count, item and id all read items, so assigning a new list changes what the rows show.
     */
    override fun getCount(): Int = items.size
    override fun getItem(position: Int): String = items[position]
    override fun getItemId(position: Int): Long = position.toLong()
    override fun getView(i: Int, convertView: View?, parent: ViewGroup): View {
        // Reuse the binding stored in the tag of a recycled view
        val viewHolder = if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            val binding = LayoutDropdownItemBinding.inflate(inflater, parent, false)
            binding.root.tag = binding
            binding
        } else {
            // A recycled view still carries the binding stored as its tag at inflation, so it is
            // reused without inflating again.
            convertView.tag as LayoutDropdownItemBinding
        }

        // First, last and middle items use different backgrounds
        val drawable = when {
            // The first-row test comes before the last-row test, so a one-item list gets the
            // first-row background; the last row uses one drawable in both themes.
            i == 0 -> if (isDarkTheme) 2131231140 else 2131231141
            i == items.size - 1 -> 2131231139
            else -> if (isDarkTheme) 2131231137 else 2131231138
        }
        viewHolder.container.background = ContextCompat.getDrawable(context, drawable)
        viewHolder.icon.visibility = if (i == selectedPosition) View.VISIBLE else View.GONE
        // Padding is applied on every bind, so changes to the padding fields show on rows bound
        // afterwards.
        viewHolder.container.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        viewHolder.textViewListItem.text = items[i]
        return viewHolder.root
    }
}
