/*
 * Draws a full-width header row of fixed height that shows a logo image in its centre and, only
 * when a close callback is given, a close button in the same Box. The height value is shared with
 * getIncodeModuleHeaderHeight so other layouts can reserve the same amount of space.
 */
package com.telrofen.welcome_sdk.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ui.id_capture.view.IncodeCloseButton

/**
 * Stored as a plain Float in dp units and turned into Dp with .dp where it is used.
 */
private val headerHeight = 64f

@Composable
fun IncodeModuleHeader(modifier: Modifier = Modifier, onClose: (() -> Unit)? = null) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(headerHeight.dp),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(R.drawable.onboard_sdk_logo_header),
            contentDescription = null,
            modifier = Modifier
                .height(20.dp)
                .align(Alignment.Center),
            contentScale = ContentScale.Fit,
        )
        // When onClose is null, no close button is composed and only the logo shows.
        onClose?.let {
            IncodeCloseButton(onClick = it)
        }
    }
}

@Composable
@Preview
private fun PreviewIncodeModuleHeader() {
    IncodeModuleHeader(onClose = {})
}

/**
 * Returns the dp value as a raw Float, not as pixels.
 */
fun getIncodeModuleHeaderHeight(): Float = headerHeight
