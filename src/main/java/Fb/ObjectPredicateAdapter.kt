package Fb

import android.content.Context
import android.view.View
import androidx.compose.ui.platform.ComposeView
import app.prirovo.ui.AvatarImage
import prirovo.GetUserUseCase
import theme.AppTheme
import theme.ThemeProvider

/**
 * The account hub modal's custom toolbar view (account.hub.ui.ModalLaunchCoroutine, index 17):
 * a ComposeView showing the user's avatar, which [getUserUseCase] fetches (app.prirovo.ui
 * AvatarImage).
 */
class ObjectPredicateAdapter(
    private val getUserUseCase: GetUserUseCase,
    private val index: Int
) : (Context) -> View {

    override fun invoke(context: Context): View {
        when (index) {
            17 -> {
                val composeView = ComposeView(context)
                // The toolbar's view stands outside the hub's screen, so it gets the app theme (the default brand's)
                // whose sizes the avatar reads.
                composeView.setContent {
                    AppTheme(ThemeProvider.forBrand("default"), false) {
                        AvatarImage(getUserUseCase)
                    }
                }
                return composeView
            }
            else -> throw IllegalArgumentException("No view $index")
        }
    }
}
