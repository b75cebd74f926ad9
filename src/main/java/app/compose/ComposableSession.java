/*
 * Marker interface that adds nothing beyond Compose's Composition contract.
 */
package app.compose;

import androidx.compose.runtime.Composition;

public interface ComposableSession extends Composition {}
