package app.events

import ioc.CoreIoC
import app.network2.HttpClientHolder

/**
 * The core API service of the web view graph (ProviderFactory2 kind 5): built from the same two
 * dependencies as [CoreApiClient]. No first-commit file reads its members.
 */
class CoreApiService(val coreIoC: CoreIoC, val retrofitFactory: HttpClientHolder)
