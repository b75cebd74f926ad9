package accounts

import webbridge.HttpClientProvider

/**
 * The accounts module's web plug-in (SwitchFunction1 kind 7): a single that also answers for
 * [HttpClientProvider].
 */
interface AccountHttpClientProvider : HttpClientProvider
