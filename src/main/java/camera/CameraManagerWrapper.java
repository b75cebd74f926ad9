/*
 * A non-final SessionDeleter subclass whose constructor passes its Context and ApplicationResolver
 * straight to the parent; ConcurrentCameraManager extends it.
 */
package camera;

import android.content.Context;

import app.core2.ApplicationResolver;
import session.SessionDeleter;

public class CameraManagerWrapper extends SessionDeleter {

    /**
     * Creates a new {@link CameraManagerWrapper}.
     */
    public CameraManagerWrapper(final Context cameraManager, final ApplicationResolver context) {
        super(cameraManager, context);
    }
}
