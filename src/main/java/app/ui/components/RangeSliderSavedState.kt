package app.ui.components

import android.os.Parcelable
import android.view.View

/**
 * Saved view state holding the values of a range slider.
 */
class RangeSliderSavedState(
    superState: Parcelable?,
    val values: List<Float>
) : View.BaseSavedState(superState)
