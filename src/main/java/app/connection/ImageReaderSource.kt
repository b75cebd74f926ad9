package app.connection

/**
 * The HTTP client that a mobile-auth run opens its redirect with, bound to the network the run
 * must go over (ClientHolder, ClientWithTag, the auth flow's cached client, its resolvers).
 * isConnected gives 1 while that network is still connected; the cached client is reused only
 * then.
 */
interface ImageReaderSource {
    fun isConnected(): Int

    /**
     * Releases the client. The holder that caches it (ImageReaderHolder, kind 1) calls this at
     * most once, through its release guard (ActionRunnable kind 6).
     */
    fun release()
}
