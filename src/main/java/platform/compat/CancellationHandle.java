/*
 * Records a one-time cancellation and forwards it to an optional listener and an optional
 * CancellationSignal. cancel sets the flags under the instance lock, runs both callbacks outside
 * it, then clears cancelling and wakes waiters. setCancelListener blocks while that delivery is in
 * progress, so a swap waits for a running callback.
 */
package platform.compat;

import android.os.CancellationSignal;

public final class CancellationHandle {
    public boolean canceled;
    public boolean cancelling;
    public CancelListener cancelListener;
    public CancellationSignal signal;

    public CancellationHandle(int marker) {
        this();
    }

    public CancellationHandle() {
    }

    public final void cancel() {
        CancelListener cancelListener;
        CancellationSignal cancellationSignal;
        synchronized (this) {
            // Repeated cancel calls return here without running any callback again.
            if (this.canceled) {
                return;
            }
            this.canceled = true;
            this.cancelling = true;
            cancelListener = this.cancelListener;
            cancellationSignal = this.signal;
        }
        // Callbacks run outside the lock; waiters are released once they finish.
        try {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            if (cancellationSignal != null) {
                cancellationSignal.cancel();
            }
        } finally {
            synchronized (this) {
                this.cancelling = false;
                notifyAll();
            }
        }
    }

    public final void setCancelListener(CancelListener cancelListener) {
        synchronized (this) {
            // Interrupts are swallowed, and the loop keeps waiting until cancel's finally block
            // clears cancelling.
            while (this.cancelling) {
                try {
                    wait();
                } catch (InterruptedException ignored) {
                }
            }
            if (this.cancelListener == cancelListener) {
                return;
            }
            this.cancelListener = cancelListener;
            // If already canceled, a newly set non-null listener is called at once, outside the
            // lock: cancel() followed by setCancelListener(l) calls l.onCancel() from this method.
            if (!this.canceled || cancelListener == null) {
                return;
            }
        }
        // Already canceled: notify the new listener right away.
        cancelListener.onCancel();
    }
}
