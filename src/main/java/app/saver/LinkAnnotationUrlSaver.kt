/*
 * Saves a LinkAnnotation.Url as a mutable list holding its URL and then its styles, the styles
 * passed through k_2.a with k_2.j_2 and the scope. LinkAnnotationUrlRestorer reads the same two
 * positions back.
 */
package app.saver

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.k_2

object LinkAnnotationUrlSaver : (SaverScope, LinkAnnotation.Url) -> Any? {
    fun save(
        scope: SaverScope,
        value: LinkAnnotation.Url,
    ): Any? =
        arrayListOf(
            value.url,
            k_2.a(value.styles, k_2.j_2, scope),
        )

    override fun invoke(
        scope: SaverScope,
        value: LinkAnnotation.Url,
    ): Any? = save(scope, value)
}
