package app.events

import ioc.CoreIoC
import app.network2.HttpClientHolder

/**
 * The core API client of the web view graph (ProviderFactory2 kind 4): built from the locator and
 * the session HTTP client holder (ProviderFactory2 kind 3). No first-commit file reads its members.
 */
class CoreApiClient(val coreIoC: CoreIoC, val retrofitFactory: HttpClientHolder)
