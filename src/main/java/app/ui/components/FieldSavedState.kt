package app.ui.components

import android.os.Parcelable
import android.view.View

/**
 * Saved view state holding the displayed text of a field.
 */
class FieldSavedState(
    superState: Parcelable?,
    val currentlyDisplayedString: String,
    val placeholder: String?
) : View.BaseSavedState(superState)
