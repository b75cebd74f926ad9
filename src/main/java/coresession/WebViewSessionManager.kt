package coresession

import ioc.CoreIoC
import kotlinx.coroutines.CoroutineScope
import webviewfactory.CoreWebViewFactory

/**
 * What app.di2.ServiceFactory builds for any scope past 3, from the locator, a coroutine scope and
 * the web view factory. No component in the code asks for that scope and no caller reads a
 * member of it, so it only holds what it is built with.
 */
class WebViewSessionManager(
    val coreIoC: CoreIoC,
    val scope: CoroutineScope,
    val coreWebViewFactory: CoreWebViewFactory,
)
