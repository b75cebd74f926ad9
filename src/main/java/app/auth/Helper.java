package app.auth;

/**
 * The helper an auth state keeps once it is first needed (FragmentHolder's work creates it once and
 * keeps it on later runs).
 */
public class Helper {
}
