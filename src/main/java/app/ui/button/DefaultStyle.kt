package app.ui.button

import androidx.compose.runtime.Composable

/** The default button style: the filled one ([ButtonStyle.primary]). */
val ButtonStyle.Companion.defaultStyle: ButtonStyle
    @Composable get() = primary()
