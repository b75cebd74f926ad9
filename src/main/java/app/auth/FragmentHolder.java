package app.auth;

/** Holds a fragment's auth state. */
public class FragmentHolder {
    public final AuthState authState;

    public FragmentHolder(AuthState authState) {
        this.authState = authState;
    }
}
