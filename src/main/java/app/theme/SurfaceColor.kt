package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import app.R

/** The translucent surface behind the wallet card's icon buttons and rows (res/values surface_70). */
val SurfaceColor: Color
    @Composable get() = colorResource(R.color.surface_70)
