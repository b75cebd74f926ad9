/*
 * An immutable pairing of a connection client with a string tag, both fixed at construction.
 */
package app.auth2;

import app.connection.ImageReaderSource;

public final class ClientWithTag {
    public final ImageReaderSource client;
    public final String tag;

    public ClientWithTag(ImageReaderSource client, String tag) {
        this.client = client;
        this.tag = tag;
    }
}
