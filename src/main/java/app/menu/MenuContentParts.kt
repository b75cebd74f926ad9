package app.menu

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.appDimensions

/** Parts of the account menu's item card (MenuContent). */
object MenuContentParts {
    /** The indent of an expanded item's children, one content padding from the start. */
    val childrenIndent: Modifier
        @Composable get() = Modifier.padding(start = appDimensions().contentPadding)
}
