/*
 * Saves a BaselineShift as its boxed multiplier Float, the form BaselineShiftConverter casts back.
 */
package app.saver

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.style.BaselineShift

object BaselineShiftSaver : Function2<SaverScope, BaselineShift, Any> {
	override fun invoke(scope: SaverScope, f: BaselineShift): Any {
		return java.lang.Float.valueOf(f.multiplier)
	}

}
