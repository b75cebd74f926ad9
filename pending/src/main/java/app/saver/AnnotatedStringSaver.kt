/*
 * Turns an AnnotatedString into a four-element list for saved state: the result of h() first, then
 * e(), c() and a(), each passed through k_2.a with k_2.b and the scope.
 */
package app.saver

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.k_2

object AnnotatedStringSaver : Function2<SaverScope, AnnotatedString, Any> {
	override fun invoke(scope: SaverScope, string: AnnotatedString): Any {
		return arrayListOf(
				*arrayOf<Any?>(
					string.h(),
					k_2.a(
						string.e(),
						k_2.b,
						scope
					),
					k_2.a(
						string.c(),
						k_2.b,
						scope
					),
					k_2.a(
						string.a(),
						k_2.b,
						scope
					)
				)
			)
	}

}
