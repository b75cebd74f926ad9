package app.events

import ioc.CoreIoC
import network.RetrofitFactory

/**
 * The core API client of the web view graph (ProviderFactory2 kind 4): built from the locator and
 * the shared Retrofit client factory. No first-commit file reads its members.
 */
class CoreApiClient(val coreIoC: CoreIoC, val retrofitFactory: RetrofitFactory)
