/*
 * Draws a card at 80% of the available width, made of a title row that ends in a round chevron
 * button, a divider and a styled label below. Only the 32dp circle reacts to taps and calls
 * onClick, while the title text and the label do not. Colors, spacing and text styles all come
 * from ViewBindings.
 */
package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.adapters.TextRenderer
import app.compose.util.getStringWithArgs
import androidx.compose.material3.HorizontalDivider
import androidx.compose.foundation.clickable
import app.core2.WebHosts
import androidx.compose.foundation.layout.Spacer
import app.theme.ViewBindings
import androidx.compose.ui.res.painterResource

@Composable
fun TitledActionButton(
    label: String,
    title: String,
    onClick: () -> Unit
) {
    // Padding comes after background, so the rounded surface also covers the bottom spacing gap,
    // while the sides and top get no padding here.
    Column(
        modifier = Modifier
            .fillMaxWidth(0.8f)
            .background(ViewBindings.colors().surface(), RoundedCornerShape(ViewBindings.dimens().cornerRadius))
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = ViewBindings.dimens().spacing
            )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = ViewBindings.dimens().spacing)
                .padding(vertical = ViewBindings.dimens().spacingSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextRenderer.Label(
                text = title,
                color = ViewBindings.colors().textPrimary(),
                style = ViewBindings.typography().title
            )
            // The weighted spacer takes all width left after the title and pushes the button to
            // the row's end, so a title wide enough leaves the spacer at zero width.
            Spacer(
                Modifier.weight(1f, true)
            )
            val base = Modifier
                .background(ViewBindings.colors().buttonBackground(), CircleShape)
                .size(32.dp)
            // Keyed on onClick, so a new callback passed by the parent replaces the remembered
            // wrapper instead of a stale one being kept.
            val clickAction = remember(onClick) { { onClick() } }
            Box(
                modifier = base.clickable(onClick = clickAction),
                contentAlignment = Alignment.Center
            ) {
                // The content description formats the title into a string resource, so screen
                // readers announce the button together with this card's title.
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_right),
                    contentDescription = getStringWithArgs(R.string.movement_content_description, title),
                    modifier = Modifier.size(16.dp),
                    tint = ViewBindings.colors().iconTint()
                )
            }
        }
        // The divider's bottom padding is what separates it from the label below.
        HorizontalDivider(
            modifier = Modifier.padding(
                bottom = ViewBindings.dimens().spacing
            ), thickness = 1.dp, color = ViewBindings.colors().divider()
        )
        WebHosts.StyledText(
            text = label,
            modifier = Modifier.padding(horizontal = ViewBindings.dimens().spacing),
            styleRes = 2132017975
        )
    }
}
