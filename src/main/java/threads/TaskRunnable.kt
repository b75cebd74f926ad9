package threads

import app.dispatch3.ComponentHolder
import engine.ResourceWeakReference
import java.lang.ref.ReferenceQueue

/**
 * A long-running task of a [ComponentHolder], picked by [kind]: 5 the active-resources cache's
 * cleaner, which waits on the holder's reference queue and hands every collected reference to
 * cleanupActiveReference, until its thread is interrupted.
 */
class TaskRunnable(private val holder: ComponentHolder, private val kind: Int) : Runnable {
    override fun run() {
        val queue = holder.third as ReferenceQueue<*>
        while (!Thread.currentThread().isInterrupted) {
            try {
                holder.cleanupActiveReference(queue.remove() as ResourceWeakReference)
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
            }
        }
    }
}
