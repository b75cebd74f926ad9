/*
 * A single-field wrapper whose request reference is fixed at construction and never reassigned.
 */
package app.auth2;

import app.connection.AuthRequest;

/**
 * Holds an authorization request.
 */
public final class RequestHolder {
    public final AuthRequest request;

    public RequestHolder(AuthRequest request) {
        this.request = request;
    }
}
