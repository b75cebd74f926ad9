package app.auth2;

import app.connection.ImageReaderSource;

/**
 * Holds a client used during authentication.
 */
public final class ClientHolder {
    /**
     * Set once in the constructor; no null check is made.
     */
    public final ImageReaderSource client;

    public ClientHolder(ImageReaderSource client) {
        this.client = client;
    }
}
