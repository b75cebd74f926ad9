package app.taskexecutor;

import app.task.MainThreadExecutor;

import app.theme.SerialExecutor;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import executors.ContextCallback;

import java.util.concurrent.ExecutorService;

public final class WorkTaskExecutor implements TaskExecutor {
    public final ContextCallback backgroundExecutor;
    public final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    public final MainThreadExecutor mainThreadExecutor = new MainThreadExecutor(this);
    public final app.theme.SerialExecutor serialExecutor;

    public WorkTaskExecutor(ExecutorService executor) {
        this.backgroundExecutor = new ContextCallback(executor);
        this.serialExecutor = new app.theme.SerialExecutor(this.backgroundExecutor);
    }

    @Override
    public final MainThreadExecutor a() {
        return this.mainThreadExecutor;
    }

    @Override
    public final app.theme.SerialExecutor b() {
        return this.serialExecutor;
    }

    @Override
    public final ContextCallback c() {
        return this.backgroundExecutor;
    }
}
