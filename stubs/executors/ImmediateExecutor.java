// Stand-in for the tasks' immediate executor (Play services tasks, not served here): runs each
// task in the calling thread.
package executors;

import java.util.concurrent.Executor;

public enum ImmediateExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
