/*
 * Builds preferences in Robolectric from attribute sets made in code and checks what their summary
 * and maxLines return. An EditTextSummaryPreference with summaryAsHtml renders its summary from
 * markup, while one with no attributes returns the text unchanged and a marker for maxLines. A
 * FlatEditTextPreference returns an empty summary, whatever text and summary it was given.
 */
package com.cylanix.android.awsdkutils.preferencelib

import android.text.SpannableString
import android.text.Spanned
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferenceWidgetsTest {

    /** Each test's Application starts Koin again; the process-wide Koin ends with the test. */
    @org.junit.After
    fun stopContainer() = com.cylanix.container.stopContainer()

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun summaryAsHtmlRendersTheMarkupAndMaxLinesIsRead() {
        // Stands in for attributes read from layout XML: summaryAsHtml on and maxLines 2.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.summaryAsHtml, "true")
            .addAttribute(android.R.attr.maxLines, "2")
            .build()
        val preference = EditTextSummaryPreference(context, attrs)
        preference.summary = "<b>Balance</b> hidden"

        // The bold tags are rendered, so the summary comes back as styled text reading "Balance
        // hidden".
        val summary = preference.summary
        assertTrue(summary is Spanned)
        assertEquals("Balance hidden", summary.toString())
        assertEquals(2, preference.maxLines)

        // A summary given as styled text, not a String, is read back too.
        preference.summary = SpannableString("<i>Styled</i>")
        // The markup inside the SpannableString's text is rendered too, leaving "Styled".
        assertEquals("Styled", preference.summary.toString())
    }

    @Test
    fun plainSummaryStaysAsGivenAndUnsetMaxLinesKeepsItsMarker() {
        val preference = EditTextSummaryPreference(context, Robolectric.buildAttributeSet().build())
        preference.summary = "<b>plain</b>"

        // Without summaryAsHtml, "<b>plain</b>" comes back as plain text with its tags kept.
        assertFalse(preference.summary is Spanned)
        assertEquals("<b>plain</b>", preference.summary.toString())
        // Int.MIN_VALUE is what maxLines returns when the attribute is absent.
        assertEquals(Int.MIN_VALUE, preference.maxLines)
    }

    @Test
    fun flatEditTextNeverShowsItsValue() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.title, "PIN").build()
        val preference = FlatEditTextPreference(context, attrs)
        preference.text = "secret"
        preference.summary = "shown?"

        // Even with text "secret" and summary "shown?" set, the summary is empty.
        assertEquals("", preference.summary.toString())
    }
}
