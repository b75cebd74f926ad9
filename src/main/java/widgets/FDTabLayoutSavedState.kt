package widgets

import android.os.Parcelable
import android.view.View

/**
 * Saved view state of the Formation tab layout: the position of the selected tab.
 */
class FDTabLayoutSavedState(
    superState: Parcelable?,
    val selectedPosition: Int,
) : View.BaseSavedState(superState)
