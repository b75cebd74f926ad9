/*
 * Returns the client cached in the owning flow's settings, but only while that client reports
 * itself connected. In every other case it returns null and logs which case applied.
 */
package app.auth2;

import app.adapters.ImageReaderHolder;
import app.connection.ImageReaderSource;
import app.log.TaggedLogger;

public final class CachedClientProvider {

    public final AuthFlow owner;

    public CachedClientProvider(final AuthFlow owner) {
        this.owner = owner;
    }

    public final ImageReaderSource findCachedClient() {
        final CoreConfigLoader coreConfig = owner.settings;
        final TaggedLogger LOG = CoreConfigLoader.LOG;
        final ImageReaderHolder clientHolder = coreConfig.clientHolder;
        if (clientHolder == null) {
            LOG.log(5, "no cached http client available");
            return null;
        } else {
            // The cast assumes wrapped holds an ImageReaderSource; any other type throws
            // ClassCastException.
            final ImageReaderSource client = (ImageReaderSource) clientHolder.wrapped;
            // isConnected returns an int, and only exactly 1 counts as connected; any other value
            // discards the cached client.
            if (client.isConnected() == 1) {
                LOG.log(5, "use cached http client (still connected)");
                return (ImageReaderSource) coreConfig.clientHolder.wrapped;
            }
            LOG.log(5, "discard cached http client (disconnected)");
            return null;
        }
    }
}
