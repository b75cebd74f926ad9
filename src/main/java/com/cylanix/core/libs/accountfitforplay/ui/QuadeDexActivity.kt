package com.cylanix.core.libs.accountfitforplay.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import app.deferred.DeferredNoArgCall
import app.games.category.BaseCategory
import app.image.ImageWrapper
import app.quadedex.ui.QuadeDexFinishCoroutine
import app.quadedex.ui.QuadeDexRefreshCoroutine
import app.quadedex.ui.StatusScreen
import app.quadedex.ui.StatusViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import theme.AppTheme

/**
 * The fit-for-play status screen. Its view model loads the configured texts; the user's answer
 * goes to the listener that the opener left in [sharedState], and the screen then closes.
 */
class QuadeDexActivity : ComponentActivity() {

    companion object {
        /** The opener's listener, read by the view model when the user answers. */
        @JvmField
        var sharedState: ImageWrapper? = null
    }

    @Suppress("UNCHECKED_CAST")
    val viewModel: StatusViewModel by lazy(DeferredNoArgCall(11) as () -> StatusViewModel)

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loads the configuration into the view model's state.
        lifecycleScope.launch(block = QuadeDexRefreshCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        // Each event of the view model closes the screen.
        lifecycleScope.launch {
            viewModel.eventFlow.collectLatest(QuadeDexFinishCoroutine(this@QuadeDexActivity, null) as suspend (Unit) -> Unit)
        }
        setContent {
            val item by viewModel.uiStateFlow.collectAsState()
            // The brand's colours, sizes and text roles, as the other native screens have them.
            AppTheme(BaseCategory.INSTANCE, isSystemInDarkTheme()) {
                StatusScreen(item = item, onClick = viewModel::onResult)
            }
        }
    }
}
