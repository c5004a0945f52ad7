// Stand-in for crashlytics' Utils: its executor for task continuations.
package concurrency;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskUtils {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "task-continuation");
        thread.setDaemon(true);
        return thread;
    });

    private TaskUtils() {}
}
