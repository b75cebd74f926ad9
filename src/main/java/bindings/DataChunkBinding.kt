package bindings

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * The data chunk layout's binding: the layout at its root (given twice, as the root and as the
 * content layout), the label text (secondary) and the value text (data).
 */
class DataChunkBinding(
    @JvmField val layout: LinearLayout,
    @JvmField val content: LinearLayout,
    @JvmField val secondary: TextView,
    @JvmField val data: TextView,
) : ViewBinding {
    override fun getRoot(): View = layout
}
