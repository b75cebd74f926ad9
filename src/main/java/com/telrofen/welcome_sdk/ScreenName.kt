package com.telrofen.welcome_sdk

import androidx.annotation.Keep

/**
 * The name of an SDK screen, as a module screen names itself (BaseActivity.screenName,
 * ProcessIdV2Activity).
 */
@Keep
enum class ScreenName {
    ID_PROCESS
}
