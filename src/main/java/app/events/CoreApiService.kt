package app.events

import ioc.CoreIoC
import network.RetrofitFactory

/**
 * The core API service of the web view graph (ProviderFactory2 kind 5): built from the same two
 * dependencies as [CoreApiClient]. No first-commit file reads its members.
 */
class CoreApiService(val coreIoC: CoreIoC, val retrofitFactory: RetrofitFactory)
