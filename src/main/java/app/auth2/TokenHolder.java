/*
 * An immutable wrapper for one token string that only the constructor sets.
 */
package app.auth2;

public final class TokenHolder {
    public final String token;

    public TokenHolder(String token) {
        this.token = token;
    }
}
