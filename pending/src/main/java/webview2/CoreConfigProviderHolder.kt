package webview2

import app.prirovo.PriroVoPresenterFactory

/**
 * Holds only the presenter factory and adds no behaviour.
 */
internal class CoreConfigProviderHolder(
    val coreConfigProvider: PriroVoPresenterFactory
)
