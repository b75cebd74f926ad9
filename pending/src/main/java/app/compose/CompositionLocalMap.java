/*
 * A map that also acts as a composition-local accessor scope; its default b passes this map and
 * the local to ComposeNodeUtils.resolveLocal.
 */
package app.compose;

import androidx.compose.runtime.CompositionLocalAccessorScope;

import java.util.Map;

import markers.MappedMarker;

public interface CompositionLocalMap extends Map, MappedMarker, SnapshotHolder, CompositionLocalAccessorScope {
    @Override
    default Object b(LocalCompositionValue local) {
        return ComposeNodeUtils.resolveLocal(this, local);
    }
}
