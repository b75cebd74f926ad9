package values;

/**
 * The shared default value that app.defaults.Defaults creates once and holds; it declares no
 * members.
 */
public final class DefaultValue {
}
