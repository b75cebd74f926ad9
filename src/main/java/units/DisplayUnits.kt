package units

import android.view.View
import dimens.dpToPx

/** Display unit conversions of the Formation views. */
object DisplayUnits {

    /** dp in whole pixels at the view's screen density, truncated. */
    fun dpToPx(dp: Int, view: View): Int = dp.dpToPx(view)
}
