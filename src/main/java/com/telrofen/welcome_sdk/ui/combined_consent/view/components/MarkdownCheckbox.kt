package com.telrofen.welcome_sdk.ui.combined_consent.view.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.combined_consent.ConsentCheckbox
import org.commonmark.parser.Parser
import org.commonmark.renderer.text.TextContentRenderer

/**
 * One checkbox of the combined consent (ConsentScreen): the box, ticked as [checkbox] says, and its
 * Markdown text shown as plain text; a tick or untick goes to [onCheckedChange].
 */
@Composable
internal fun MarkdownCheckbox(checkbox: ConsentCheckbox, onCheckedChange: (Boolean) -> Unit) {
    val text = remember(checkbox.text) {
        TextContentRenderer.builder().build().render(Parser.builder().build().parse(checkbox.text))
    }
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(checked = checkbox.isChecked, onCheckedChange = onCheckedChange)
        Text(text = text, style = IncodeTheme.typography.body)
    }
}
