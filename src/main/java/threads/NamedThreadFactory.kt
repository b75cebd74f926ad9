package threads

import android.os.Process
import java.util.concurrent.ThreadFactory

/**
 * Makes the threads of one executor, picked by [kind]: 1 the active-resources cache's cleaner
 * (ComponentHolder kind 4), a background-priority thread named after it.
 */
class NamedThreadFactory(private val kind: Int) : ThreadFactory {
    override fun newThread(task: Runnable): Thread = Thread({
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
        task.run()
    }, "active-resources")
}
