package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** The account hub menu's margin beside its rows (app.prirovo.ui.MenuItemRow), as [AppSpacing.padding]. */
val AppSpacing.session: Dp get() = padding

/** The account hub menu's gap between rows and its indent of nested rows, as [AppSpacing.medium]. */
val AppSpacing.general: Dp get() = medium

/** The main text colour (the account hub menu's rows), as [AppColors.onSurface]. */
val AppColors.contentPrimary: Color get() = onSurface
