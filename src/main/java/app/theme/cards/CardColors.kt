package app.theme.cards

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** A card's colours with [containerColor] behind its content, the other colours as a card's defaults. */
@Composable
fun cardColorsFor(containerColor: Color): CardColors = CardDefaults.cardColors(containerColor = containerColor)
