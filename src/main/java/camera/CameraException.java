package camera;

import android.hardware.camera2.CameraAccessException;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Repackaging of the {@link CameraAccessException} error codes / messages in a Java {@link
 * Exception}.
 */
public final class CameraException extends Exception {

    public static final Set<Integer> errorCodes;

    static {
        Set<Integer> set = new HashSet<>();
        set.add(4);
        set.add(5);
        set.add(1);
        set.add(2);
        set.add(3);
        // The set is wrapped as unmodifiable, so callers cannot add or remove codes.
        errorCodes = Collections.unmodifiableSet(set);
        Set<Integer> set2 = new HashSet<>();
        set2.add(10001);
        set2.add(10002);
        Collections.unmodifiableSet(set2);
    }

    public final int errorCode;

    /**
     * Create a new exception from an existing {@link CameraAccessException}.
     * @param e The exception to consume.
     */
    public CameraException(final CameraAccessException e) {
        // The cause is the wrapped exception's own cause, not the wrapped exception itself.
        super(e.getMessage(), e.getCause());
        // The code is the platform reason as given, so it is not checked against errorCodes.
        this.errorCode = e.getReason();
    }

    /**
     * Create a new exception for cases need to define errorCode
     * @param msg the detail message. The detail message is saved for later retrieval by the Throwable.getMessage() method.
     * @param cause the cause. A null value is permitted, and indicates that the cause is nonexistent or unknown.
     */
    public CameraException(final String msg, final AssertionError cause) {
        // For example, msg "bad" gives "CAMERA_CHARACTERISTICS_CREATION_ERROR (10002): bad", and
        // the number always matches errorCode.
        super(String.format("%s (%d): %s", "CAMERA_CHARACTERISTICS_CREATION_ERROR", 10002, msg), cause);
        this.errorCode = 10002;
        if (errorCodes.contains(10002)) {
            new CameraAccessException(10002, msg, cause);
        }
    }
}
