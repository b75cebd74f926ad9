package app.ui.components

import android.os.Parcelable
import android.view.View

/**
 * Saved view state of the accordion: whether it is expanded.
 */
class AccordionSavedState(
    superState: Parcelable?,
    val isExpanded: Boolean,
) : View.BaseSavedState(superState)
