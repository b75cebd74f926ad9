package com.cylanix.libs.appsflyer.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.deeplink.DeepLinkLaunchCoroutine
import splash.showSplash
import theme.AppTheme

/**
 * The deep-link splash's work (AppsflyerDeepLinkActivity.onCreate): follows the view model's state
 * (DeepLinkLaunchCoroutine), which opens the deep link's URL, or the fallback, once it is known.
 */
suspend fun handleDeepLink(activity: AppsflyerDeepLinkActivity) {
    DeepLinkLaunchCoroutine(activity).run()
}

/** The deep-link splash: the splash screen with the state's copy, in its branding's theme. */
@Composable
fun DeepLinkScreen(activity: AppsflyerDeepLinkActivity) {
    val state by activity.viewModel.state.collectAsState()
    AppTheme(state.branding, isSystemInDarkTheme()) {
        showSplash(state.splashScreenCopy, Modifier.fillMaxSize())
    }
}
