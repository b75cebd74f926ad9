/*
 * An Interaction subtype that PressedMarker and ReleasedMarker both implement.
 */
package app.interaction;

import androidx.compose.foundation.interaction.Interaction;

public interface PressInteraction extends Interaction{}
