/*
 * Pairs a ParagraphIntrinsics value with two indices, compared by value.
 */
package app.saver

import androidx.compose.ui.text.ParagraphIntrinsics as ActionAdapter

data class ParagraphIntrinsicInfo(
    val intrinsics: ActionAdapter,
    val startIndex: Int,
    val endIndex: Int
)
