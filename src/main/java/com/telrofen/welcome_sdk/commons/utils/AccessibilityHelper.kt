package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.annotation.StringRes

/**
 * TalkBack support for the capture screens (WelcomeModuleKt builds it from the platform
 * AccessibilityManager and the Context). IdCaptureViewModel's setup asks whether TalkBack runs
 * and, if so, announces that the back camera started before the capture frame appears.
 */
class AccessibilityHelper(
    private val accessibilityManager: AccessibilityManager,
    private val context: Context
) {

    /** TalkBack is on when accessibility is enabled with touch exploration. */
    fun isTalkBackEnabled(): Boolean =
        accessibilityManager.isEnabled && accessibilityManager.isTouchExplorationEnabled

    /** Has the screen reader speak the string [textRes]. */
    fun announce(@StringRes textRes: Int) {
        if (!accessibilityManager.isEnabled) return
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
        event.text.add(context.getString(textRes))
        accessibilityManager.sendAccessibilityEvent(event)
    }
}
