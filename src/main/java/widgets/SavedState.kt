package widgets

import android.os.Parcelable
import android.view.View

/**
 * Saved view state of the Formation fields that keep one string: the text of a text field
 * (savedText) or the chosen entry of a dropdown field (selectedItem).
 */
class SavedState(
    superState: Parcelable?,
    val savedText: String?,
) : View.BaseSavedState(superState) {

    val selectedItem: String?
        get() = savedText
}
