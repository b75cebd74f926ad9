package app.format

import androidx.compose.ui.geometry.toStringAsFixed

/**
 * [value] with one decimal, as Compose's geometry types print their numbers (app.geometry.RoundRect's
 * toString).
 */
fun formatFloat(value: Float): String = value.toStringAsFixed(1)
