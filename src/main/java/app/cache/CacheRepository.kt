package app.cache

import webbridge.HttpClientProvider

/**
 * The cache web plug-in that the fraud module (SwitchLambda kind 22) defines as a single: it also
 * answers for [HttpClientProvider], so the container collects it with the other web plug-ins.
 */
interface CacheRepository : HttpClientProvider
