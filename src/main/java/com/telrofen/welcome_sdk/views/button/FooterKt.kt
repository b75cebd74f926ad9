/*
 * Shows a centred row holding a checkmark image, a footer label from string resources and a logo
 * image. Each of the three children is marked invisibleToUser, so accessibility services skip the
 * whole footer. That marker is experimental Compose UI API, which is why the function opts in. The
 * row wraps its content, so it is only as wide as its children and centres them vertically.
 */
package com.telrofen.welcome_sdk.views.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import androidx.compose.ui.semantics.invisibleToUser

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun Footer(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .wrapContentSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.onboard_sdk_cloud_checkmark),
            contentDescription = "",
            modifier = Modifier.semantics(mergeDescendants = false) { invisibleToUser() },
        )

        // Horizontal padding puts 4dp between the label and each image. Alpha 0.5 draws the
        // theme's neutral dark colour at half opacity.
        Text(
            text = stringResource(R.string.onboard_sdk_id_document_selection_footer),
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .semantics(mergeDescendants = false) { invisibleToUser() },
            style = IncodeTheme.typography.body.copy(
                color = IncodeTheme.colorScheme.surfaceNeutralDark.copy(alpha = 0.5f)
            ),
            textAlign = TextAlign.Center
        )

        // The logo is sized to 14dp tall and drawn 1dp higher than vertical centring places it.
        // The offset moves only the drawing, not the space the image takes in the row.
        Image(
            painter = painterResource(R.drawable.onboard_sdk_logo_footer),
            contentDescription = "",
            modifier = Modifier
                .height(14.dp)
                .offset(x = 0.dp, y = (-1).dp)
                .semantics(mergeDescendants = false) { invisibleToUser() },
        )
    }
}
