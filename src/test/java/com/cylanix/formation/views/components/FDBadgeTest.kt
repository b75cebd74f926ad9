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

    /**
     * A layout that names the views with no attributes of its own (the inflater's constructor, an empty attribute
     * set): each view takes its colours from the style it wraps its context in, and the field's error has its own.
     */
    @Test
    fun viewsWithoutAttributesTakeTheirDefaultStyles() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val none = Robolectric.buildAttributeSet().build()
        val message = FDInlineMessage(activity, none).apply { message = "Saved" }
        assertEquals(activity.getColor(R.color.fd_text_primary),
            message.findViewById<TextView>(R.id.inline_message_text).currentTextColor)
        val field = FDTextField(activity, none).apply { error = "Required" }
        assertEquals(activity.getColor(R.color.fd_error), field.findViewById<TextView>(R.id.text_error).currentTextColor)
        val accordion = FDAccordion(activity, none).apply { label = "Details" }
        assertEquals(activity.getColor(R.color.fd_text_primary), accordion.findViewById<TextView>(R.id.label).currentTextColor)

        // Tabs without their colour attributes, and a checkbox with a secondary label but no label colour, come up.
        assertEquals(0, FDTabLayout(activity, none).tabCount)
        val checkbox = FDCheckbox(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.checkboxSecondaryLabel, "terms").build())
        assertEquals("\nTERMS", checkbox.text.toString())
    }
}
