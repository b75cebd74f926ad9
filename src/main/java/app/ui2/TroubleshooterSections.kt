package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The troubleshooter dialogs' fixed texts as composable content (TroubleshooterDialogs passes
 * them as a dialog's content): each draws one of ComposableCache's cached preview bodies.
 */
internal object TroubleshooterSections {

    /** The go-to-settings dialog's text: the first paragraph. */
    val sectionOneCache: @Composable () -> Unit = {
        ComposableCache.`ComposableSingletons$PreviewContentKt$lambda$703563141`(currentComposer, 0)
    }

    /** The contact-support dialog's text: the second paragraph. */
    val sectionTwoCache: @Composable () -> Unit = {
        ComposableCache.`ComposableSingletons$PreviewContentKt$lambda$1383615933`(currentComposer, 0)
    }

    /** The troubleshooters dialog's text: both titled sections. */
    val sectionThreeCache: @Composable () -> Unit = {
        ComposableCache.`ComposableSingletons$PreviewContentKt$lambda$1243348369`(currentComposer, 0)
    }
}
