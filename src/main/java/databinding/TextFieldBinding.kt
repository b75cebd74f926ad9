package databinding

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView

/**
 * The text field layout's binding: the card at its root (given again as the stroked card), the
 * edit text, the wrapper around it, and the error, helper, label and accessory texts.
 */
class TextFieldBinding(
    @JvmField val root: MaterialCardView,
    @JvmField val card: MaterialCardView,
    @JvmField val editText: EditText,
    @JvmField val wrapper: LinearLayout,
    @JvmField val errorText: TextView,
    @JvmField val helperText: TextView,
    @JvmField val labelText: TextView,
    @JvmField val accessoryText: TextView,
) : ViewBinding {
    override fun getRoot(): View = root
}
