package com.cylanix.formation.views.components

import android.app.Activity
import android.view.ContextThemeWrapper
import android.widget.TextView
import com.cylanix.formation.views.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FDBadgeTest {

    /** Each test's Application starts Koin again; the process-wide Koin ends with the test. */
    @org.junit.After
    fun stopContainer() = com.cylanix.container.stopContainer()

    @Test
    fun disablingTheBadgeSwitchesItsTextToTheThemesDisabledColour() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val context = ContextThemeWrapper(activity, R.style.Theme_Cylanix)
        val badge = FDBadge(context, null)
        badge.text = "NEW"

        badge.isEnabled = false

        val text = badge.findViewById<TextView>(R.id.badge_text)
        assertEquals(context.getColor(R.color.fd_badge_text_disabled), text.currentTextColor)
    }
}
