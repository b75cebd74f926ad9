package app.ui.components

import android.os.Parcelable
import android.view.View

/**
 * Saved view state of the pill: whether it is selected.
 */
class InboxCallback(
    superState: Parcelable?,
    val selected: Boolean,
) : View.BaseSavedState(superState)
