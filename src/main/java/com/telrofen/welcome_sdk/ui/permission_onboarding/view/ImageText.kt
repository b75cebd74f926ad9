package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One row of the permission rationale: a badge [image] beside its [text].
 */
internal data class ImageText(
    @DrawableRes val image: Int,
    @StringRes val text: Int,
)
