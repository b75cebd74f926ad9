package app.task;

import app.taskexecutor.WorkTaskExecutor;

import java.util.concurrent.Executor;

/**
 * The main-thread executor of {@link WorkTaskExecutor} (WorkManager's task executor, copied): each
 * task is posted to its owner's main-thread Handler. The owner makes one and hands it out as its
 * main-thread executor.
 */
public final class MainThreadExecutor implements Executor {
    public final WorkTaskExecutor owner;

    public MainThreadExecutor(WorkTaskExecutor owner) {
        this.owner = owner;
    }

    @Override
    public void execute(Runnable command) {
        owner.mainThreadHandler.post(command);
    }
}
