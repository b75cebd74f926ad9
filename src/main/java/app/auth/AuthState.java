package app.auth;

/** The auth state a fragment holder keeps: its helper, created on first use. */
public class AuthState {
    public Helper helper;
}
