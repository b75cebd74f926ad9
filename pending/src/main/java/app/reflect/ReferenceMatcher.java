/*
 * Single-method test of whether a TypeKey matches within a given ScopeInfo.
 */
package app.reflect;

import types.TypeKey;
import scope.ScopeInfo;

public interface ReferenceMatcher {
    boolean matches(TypeKey typeKey, ScopeInfo scopeInfo);
}
