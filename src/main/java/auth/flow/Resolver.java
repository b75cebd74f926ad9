/*
 * Declares one resolve step returning a string and able to update auth state.
 */
package auth.flow;

import app.auth2.AuthState;

import app.connection.ImageReaderSource;

public interface Resolver {
    String resolve(ImageReaderSource imageReaderSource, AuthState authState);
}
