/*
 * An empty SessionDeleter subclass that adds no members or behavior.
 */
package camera;

import session.SessionDeleter;

public final class CameraEventFilter extends SessionDeleter {
}
