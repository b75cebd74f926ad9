/*
 * Wraps AnimatedContent and builds a horizontal slide transition in which new content pushes the
 * old content out to the left.
 */
package com.telrofen.welcome_sdk.ui.composables

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable

@Composable
internal fun <S> AnimateContent(
    targetState: S,
    transitionSpec: AnimatedContentTransitionScope<S>.() -> ContentTransform,
    content: @Composable AnimatedContentScope.(targetState: S) -> Unit
) {
    AnimatedContent(
        targetState = targetState,
        label = "transition",
        transitionSpec = transitionSpec,
        content = content
    )
}

/**
 * Entering content starts one full width to the right, and exiting content ends one full width to
 * the left, both over the same duration. For a 400px width and the default 500 ms, new content
 * moves from x=400 to 0 while old content moves from 0 to -400.
 */
@Composable
internal fun <S> slideInSlideOut(
    durationMillis: Int = 500,
): AnimatedContentTransitionScope<S>.() -> ContentTransform = {
    slideInHorizontally(
        animationSpec = tween(durationMillis),
        initialOffsetX = { size -> size }
    ) togetherWith slideOutHorizontally(
        animationSpec = tween(durationMillis),
        targetOffsetX = { size -> -size })
}
