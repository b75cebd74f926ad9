package remote

import webbridge.HttpClientProvider

/**
 * The configuration module's web plug-in (SwitchFunction1 kind 8): a single that also answers for
 * [HttpClientProvider].
 */
interface RemoteHttpClientProvider : HttpClientProvider
