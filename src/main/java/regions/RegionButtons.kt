/*
 * Draws a full-width Done button framed above and below by 2 dp dividers, with 15 dp of space
 * under the column. Colours and typography come from the theme bindings.
 */
package regions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ViewBindings

@Composable
fun RegionButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The caller's modifier goes first, so fillMaxWidth and the bottom padding are added after
    // whatever the caller supplies.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 15.dp),
    ) {
        Divider(color = ViewBindings.colors().divider(), thickness = 2.dp)
        // clickable comes before background and padding, so the whole box, vertical padding
        // included, takes taps.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .background(ViewBindings.colors().buttonBackground(), RectangleShape)
                .padding(vertical = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            // The label is a fixed shared string resource, so callers can change only the action
            // and the outer modifier.
            Text(
                text = stringResource(R.string.common_done_button_text),
                color = ViewBindings.colors().buttonContent(),
                style = ViewBindings.typography().button
            )
        }
        Divider(color = ViewBindings.colors().divider(), thickness = 2.dp)
    }
}
