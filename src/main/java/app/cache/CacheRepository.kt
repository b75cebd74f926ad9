package app.cache

import webbridge.HttpClientProvider

/**
 * The cache web plug-in that the fraud module (SwitchLambda kind 22) defines as a single: it also
 * answers for [HttpClientProvider].
 */
interface CacheRepository : HttpClientProvider
