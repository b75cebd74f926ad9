/*
 * When run, it sets finished and wakes all threads waiting on this object's monitor.
 */
package app.flags;

public final class FlagRunnable implements Runnable {
    public boolean finished;

    public FlagRunnable() {
    }

    @Override
    public final synchronized void run() {
        this.finished = true;
        notifyAll();
    }
}
