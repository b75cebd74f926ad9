/*
 * Contract that maps a LocaleKey to a collection of types and a LocaleInfo to a TypeKey, and tests
 * whether a LocaleKey and LanguageInfo resolve.
 */
package app.reflect;

import locale.LanguageInfo;
import locale.LocaleInfo;
import locale.LocaleKey;
import types.TypeKey;

import java.util.Collection;

public interface TypeResolver {
    Collection resolveTypes(LocaleKey typeName);
    TypeKey resolveKey(LocaleInfo localeInfo);

    boolean isResolvable(LocaleKey typeName, LanguageInfo languageInfo);
}
