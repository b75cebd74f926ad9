/*
 * Supplies WorkManager's task executors. A SerialExecutorImpl wraps the given ExecutorService so
 * background tasks run one after another, and a coroutine dispatcher is built on that same serial
 * executor. A main-thread executor rounds out the set and is handed this instance. Plain tasks and
 * coroutine work therefore share one serial queue.
 */
package app.taskexecutor;

import app.task.MainThreadExecutor;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import androidx.work.impl.utils.SerialExecutorImpl;

import java.util.concurrent.ExecutorService;

public final class WorkTaskExecutor implements TaskExecutor {
    public final SerialExecutorImpl backgroundExecutor;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    public final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    public final MainThreadExecutor mainThreadExecutor = new MainThreadExecutor(this);
    public final CoroutineDispatcher serialExecutor;

    public WorkTaskExecutor(ExecutorService executor) {
        this.backgroundExecutor = new SerialExecutorImpl(executor);
        // Must follow the previous line, because it wraps backgroundExecutor and would otherwise
        // see null.
        this.serialExecutor = ExecutorsKt.from(this.backgroundExecutor);
    }

    @Override
    public final MainThreadExecutor getMainThreadExecutor() {
        return this.mainThreadExecutor;
    }

    @Override
    public final CoroutineDispatcher getTaskCoroutineDispatcher() {
        return this.serialExecutor;
    }

    @Override
    public final SerialExecutorImpl getSerialTaskExecutor() {
        return this.backgroundExecutor;
    }
}
