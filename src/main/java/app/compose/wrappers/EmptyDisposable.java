/*
 * Gives Compose a DisposableEffectResult whose dispose has no effect, for effects with no cleanup.
 */
package app.compose.wrappers;

import androidx.compose.runtime.DisposableEffectResult;

public final class EmptyDisposable implements DisposableEffectResult {
   // Nothing to release.
   @Override
   public final void dispose() {
   }
}
