/*
 * Creates the client through okHttpClientGetter once, on the first read of client.value.
 */
package network.interceptor

import httpclient.OkHttpClientGetter
import ioc.CoreIoC

class NetworkClientProvider(
    private val coreIoC: CoreIoC,
    val okHttpClientGetter: OkHttpClientGetter
) {
    val client = lazy {
        okHttpClientGetter.getClient(coreIoC)
    }
}
