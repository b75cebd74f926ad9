/*
 * Saves a clickable link annotation as a two-element list: its tag, then its styles passed through
 * k_2.a with k_2.j_2 and the scope.
 */
package app.saver

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.k_2

object LinkAnnotationSaver :
	Function2<SaverScope, LinkAnnotation.Clickable, Any> {
	override fun invoke(
		scope: SaverScope,
		clickable: LinkAnnotation.Clickable
	): Any {
		return arrayListOf(
				*arrayOf<Any?>(
					clickable.tag,
					k_2.a(
						clickable.styles,
						k_2.j_2,
						scope
					)
				)
			)
	}

}
