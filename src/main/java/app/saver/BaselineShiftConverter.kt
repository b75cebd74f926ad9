/*
 * Restores a BaselineShift from a saved value, which must be a Float.
 */
package app.saver

import androidx.compose.ui.text.style.BaselineShift

object BaselineShiftConverter : Function1<Any, BaselineShift> {
	override fun invoke(it: Any): BaselineShift {
		return BaselineShift((it as Float).toFloat())
	}
}
