package com.telrofen.welcome_sdk

import android.app.Application
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.ResourceFont
import androidx.test.core.app.ApplicationProvider
import app.config4.LaunchIncodeFlowUseCase
import com.cylanix.core.libs.accountverification.incode.IncodeWrapperActivity
import com.telrofen.welcome_sdk.commons.theme.IncodeColorScheme
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.commons.theme.IncodeTypography
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * Theming: the SDK is set up as the page's ID scan sets it up (LaunchIncodeFlowUseCase, IncodeWrapperActivity),
 * the app hands the SDK a theme JSON (IncodeWelcome.setThemeConfiguration), and the SDK's theme composable
 * (IncodeTheme.ThemeContent) provides the colour scheme and typography that its screens read.
 */
@RunWith(RobolectricTestRunner::class)
class ThemeTest {

    @After
    fun stop() = com.cylanix.container.stopContainer()

    private fun startSdk(): IncodeWrapperActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        LaunchIncodeFlowUseCase()(app, "page-token", "http://127.0.0.1:9")
        return Robolectric.buildActivity(IncodeWrapperActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /** What IncodeTheme.ThemeContent(mode) provides to a screen inside it: its scheme, typography and Material background. */
    private fun themeSeenBy(activity: IncodeWrapperActivity, mode: DisplayMode? = null): Triple<IncodeColorScheme, IncodeTypography, Color> {
        var seen: Triple<IncodeColorScheme, IncodeTypography, Color>? = null
        activity.setContent {
            IncodeTheme.ThemeContent(mode) {
                seen = Triple(IncodeTheme.colorScheme, IncodeTheme.typography, MaterialTheme.colorScheme.background)
            }
        }
        // Frame by frame with the choreographer paused: an earlier test's screen that still animates would keep idle() busy.
        ShadowChoreographer.setPaused(true)
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        return seen!!
    }

    @Test
    fun jsonThemeInDarkModeGivesTheScreensTheDarkSchemeOfItsPalette() {
        val activity = startSdk()
        IncodeWelcome.getInstance().setThemeConfiguration(
            """{"displayMode": "Dark", "colorPalette": {"gray900": "#101820", "brand500": "#80112233"},
               "typography": {"text": {"android": {"700": "onboard_sdk_circular_std_bold", "400": "onboard_sdk_circular_std_book"}}}}"""
        )

        val (scheme, typography, background) = themeSeenBy(activity)
        assertFalse(scheme.isLight)
        // A six-digit colour is opaque; eight digits carry their alpha.
        assertEquals(Color(0xFF101820), scheme.surfaceNeutralLight)
        assertEquals(Color(0xFF101820), background)
        assertEquals(Color(0x80112233), scheme.buttonPrimarySurfaceDefault)
        assertEquals(Color(0xFFFFFFFF), scheme.textBodyPrimary)
        // The text fonts are the app's font resources, in the serializer's weight order; display keeps the default.
        val fonts = (typography.body.fontFamily as FontListFontFamily).fonts.map { it as ResourceFont }
        assertEquals(listOf(FontWeight.Normal, FontWeight.Bold), fonts.map { it.weight })
        assertEquals(listOf(AppResources.font.onboard_sdk_circular_std_book, AppResources.font.onboard_sdk_circular_std_bold), fonts.map { it.resId })
        assertFalse(typography.title.fontFamily is FontListFontFamily)

        // A screen that asks for a mode gets it over the configured one.
        assertTrue(themeSeenBy(activity, DisplayMode.LIGHT).first.isLight)
    }

    @Test
    @Config(qualifiers = "night")
    fun systemModeFollowsTheDevicesNightMode() {
        val activity = startSdk()
        IncodeWelcome.getInstance().setThemeConfiguration("""{"displayMode": "system"}""")
        val scheme = themeSeenBy(activity).first
        assertFalse(scheme.isLight)
        assertEquals(Color(0xFF20263D), scheme.surfaceNeutralLight)
    }

    @Test
    fun aThemeThatCannotBeReadIsRefusedAndTheThemeStaysAsItWas() {
        startSdk()
        val welcome = IncodeWelcome.getInstance()
        for (json in listOf(
            """{"colorPalette": {"brand500": "#12345G"}}""",
            """{"displayMode": "dim"}""",
            """{"typography": {"display": {"android": {"400": "no_such_font"}}}}""",
        )) {
            val error = runCatching { welcome.setThemeConfiguration(json) }.exceptionOrNull()
            assertTrue("$json: $error", error is IllegalArgumentException)
            assertNull(welcome.incodeThemeConfig)
        }
    }
}
