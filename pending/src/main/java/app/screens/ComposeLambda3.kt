/*
 * Runs one of two composable bodies chosen by index; each takes a value, the Composer and a
 * changed-flags integer. Index 0 either skips or draws an info card for a loaded session, using
 * the captured Modifier. Any other index treats the captured value as a click callback and returns
 * the incoming Modifier made clickable. That second body keeps its remembered values in nested
 * replaceable groups, which must open and close in matching order.
 */
package app.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import account.hub.LoadedSession
import account.hub.SessionState
import ui.ClickLambdas

/** Three-argument composable lambdas merged into one class; [index] selects the body. */
@Suppress("UNCHECKED_CAST")
class ComposeLambda3(
    @JvmField val argument: Any?,
    @JvmField val index: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        return when (index) {
            0 -> {
                // The state must be a LoadedSession whenever the card is drawn, because the card
                // call casts it; any other SessionState throws ClassCastException there.
                val currentState = p1 as SessionState
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Marks the state as changed (4) or unchanged (2) unless the caller already knew.
                val dirty = if ((changed and 6) == 0) {
                    val stateChanged = if ((changed and 8) == 0) {
                        composer.changed(currentState)
                    } else {
                        composer.changedInstance(currentState)
                    }
                    changed or (if (stateChanged) 4 else 2)
                } else {
                    changed
                }
                // Skipping needs bit 16 from the caller. With changed 0 and an unchanged state,
                // dirty is 2, and 2 and 0x13 gives 2, not 18, so the card is drawn. With changed
                // 16 the result is 18, and a skipping composer jumps past the card.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ContentRenderers.DisplayInfoCard(
                        currentState as LoadedSession,
                        argument as Modifier,
                        composer,
                        0
                    )
                }
                Unit
            }
            else -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val onClick = argument as Function0<*>
                composer.startReplaceableGroup(-1866230539)
                composer.startReplaceableGroup(615581582)
                // The source is created once for this slot and then reused, so clickable gets the
                // same interaction source on every recomposition.
                var rememberedSource = composer.rememberedValue()
                if (rememberedSource === Composer.Empty) {
                    rememberedSource = MutableInteractionSource()
                    composer.updateRememberedValue(rememberedSource)
                }
                val source = rememberedSource as MutableInteractionSource
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(615583040)
                val onClickChanged = composer.changed(onClick)
                var rememberedAction = composer.rememberedValue()
                // The action is rebuilt when onClick differs from the last composition or nothing
                // is stored yet, so a stale callback is never kept.
                if (onClickChanged || rememberedAction === Composer.Empty) {
                    rememberedAction = ClickLambdas(onClick, 15)
                    composer.updateRememberedValue(rememberedAction)
                }
                val action = rememberedAction as () -> Unit
                composer.endReplaceableGroup()
                val clickableModifier = modifier.clickable(
                    interactionSource = source,
                    indication = null,
                    onClick = action
                )
                // This closes the outer group; both inner groups must already be closed, in the
                // order they opened.
                composer.endReplaceableGroup()
                clickableModifier
            }
        }
    }
}
