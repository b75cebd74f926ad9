package com.telrofen.welcome_sdk.commons

import android.app.Activity

/**
 * Holds the Activity on screen; WelcomeModuleKt makes one per lookup, since the Activity changes.
 */
class ActivityProvider(val activity: Activity)
