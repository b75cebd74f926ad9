/*
 * Adapts an Android LocaleList to LocaleSource, delegating equality, hashing and text form to the
 * wrapped list.
 */
package platform.compat;

import android.os.LocaleList;

public final class LocaleListWrapper implements LocaleSource {
    /**
     * All three overrides read this field, so two wrappers around equal lists compare equal and
     * hash alike.
     */
    public final LocaleList locales;

    public LocaleListWrapper(LocaleList localeList) {
        this.locales = localeList;
    }

    public final boolean equals(Object obj) {
        return this.locales.equals(((LocaleListWrapper) ((LocaleSource) obj)).locales);
    }

    public final int hashCode() {
        return this.locales.hashCode();
    }

    public final String toString() {
        return this.locales.toString();
    }
}
