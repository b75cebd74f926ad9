/*
 * Contract for looking up collections by TypeKey, in four variants, one of which also takes a
 * LanguageInfo.
 */
package app.reflect;

import types.TypeKey;
import locale.LanguageInfo;

import java.util.Collection;

public interface ScopeResolver {
    Collection resolveFirst(TypeKey typeKey);
    Collection resolveAll(TypeKey typeKey);
    Collection resolveWith(LanguageInfo languageKey,TypeKey typeKey);
    Collection resolveLast(TypeKey typeKey);
}
