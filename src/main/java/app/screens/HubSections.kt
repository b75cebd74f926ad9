package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.session4.AccountMenuViewModel

/*
 * The account hub's sections around its header and menu (ScrollableSectionContent: response content, header, session
 * screens, inbox). No file defines what the response and inbox sections show, so they draw nothing.
 */
internal object ResponseHandler {
    @Composable
    fun Content(viewModel: AccountMenuViewModel, modifier: Modifier?) {
    }
}

internal object InboxCallback {
    @Composable
    fun Content(viewModel: AccountMenuViewModel, modifier: Modifier?) {
    }
}
