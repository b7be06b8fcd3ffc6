// Stand-in for Tasks.call (Play services tasks, not served here).
package taskutil;

import app.fetch.FetchResult;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class TaskRunner {
    public static <T> FetchResult<T> call(Executor executor, final Callable<T> callable) {
        return FetchResult.<Void>success(null).continueWithTask(executor,
                task -> FetchResult.success(callable.call()));
    }
}
