/*
 * A pool that takes back a camera frame only when its capture metadata shows focus locked or
 * passively focused, exposure converged and white balance converged. Any other frame, including
 * one without a CaptureResultWrapper, is closed at once instead of being pooled. Accepted frames
 * go through ElementPool.release, which may evict and close the oldest frame.
 */
package app.pool;

import app.adapters.ImageProxy;
import app.adapters.TroubleshooterText;

import camera.CameraCaptureResultHolder;
import camera.ConnectionState;
import camera.LocationAccuracy;
import camera.SignalQuality;

import capture.CaptureResultWrapper;

import io.sentry.android.core.C_2;

public final class FocusGatedPool extends ElementPool {

    public FocusGatedPool(int maxSize, C_2 closeOnEviction) {
        super(maxSize, closeOnEviction);
    }

    @Override
    public final void release(Object ele) {
        closeFrame((ImageProxy) ele);
    }

    public final void closeFrame(ImageProxy frame) {
        try {
            CaptureResultWrapper captureResultWrapper = null;
            TroubleshooterText captureResult = frame.getCaptureResult();
            if (captureResult instanceof CaptureResultWrapper) {
                captureResultWrapper = (CaptureResultWrapper)captureResult;
            }
            CameraCaptureResultHolder result = captureResultWrapper == null ? null : captureResultWrapper.result;
            if (captureResultWrapper != null && (result.getFocusState() == ConnectionState.LOCKED_FOCUSED || result.getFocusState() == ConnectionState.PASSIVE_FOCUSED) && result.getExposureState() == LocationAccuracy.CONVERGED && (result.getWhiteBalanceState() == SignalQuality.CONVERGED)) {
                super.release(frame);
            } else {
                ((C_2)extra).getClass();
                frame.close();
            }
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, passes through rethrow unchanged, so this
            // override needs no throws clause.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets any Throwable be thrown as if unchecked; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
