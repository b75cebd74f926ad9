/*
 * Holds DEFAULT_RESOLVER, a LocaleKey taken from ScopeDefaults.DEFAULT at class load.
 */
package app.reflect;

import defaults.ScopeDefaults;
import locale.LocaleKey;

public abstract class ResolverDefaults {

    public static final LocaleKey DEFAULT_RESOLVER = ScopeDefaults.DEFAULT;
}
