package app.ui2

import androidx.compose.runtime.Composer
import app.compose.ComposeNodeUtils
import app.compose.util.ComposeUtils
import app.games.category.GameCategory
import responses.ResponseContent

/**
 * Restart lambdas merged into one class; the one kind any file builds is 6
 * (ComposeUtils.BrandedResponseContent): when its scope is invalidated, the branded response is
 * composed again with the same arguments, the caller's changed bits plus the forcing bit.
 */
class DispatchingLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val changed: Int,
    @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        ComposeUtils.BrandedResponseContent(
            first as GameCategory,
            second as ResponseContent,
            third as Function1<*, *>,
            composer,
            ComposeNodeUtils.updateChangedFlags(changed or 1),
        )
    }
}
