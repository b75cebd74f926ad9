package replies

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import responses.ResponseContent

/**
 * The composable body that ComposeUtils.BrandedResponseContent wraps in the brand theme: the
 * response's area, which reports a tap with [content] to [onResponseTapped].
 */
class ResponseBody(
    private val content: ResponseContent,
    private val onResponseTapped: Function1<*, *>
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Box(modifier = Modifier.clickable { (onResponseTapped as (ResponseContent) -> Any?)(content) })
        }
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}
