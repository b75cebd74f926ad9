package com.telrofen.welcome_sdk.ui.theme

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telrofen.welcome_sdk.R

// Content of the date picker dialog's cancel button
internal val drawCancelButton: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.onboard_sdk_btn_cancel)
    )
}
