package dimens

import android.view.View

/** These dp in whole pixels at the view's screen density, truncated (12dp at density 3.0 is 36px). */
fun Int.dpToPx(view: View): Int = (this * view.resources.displayMetrics.density).toInt()
