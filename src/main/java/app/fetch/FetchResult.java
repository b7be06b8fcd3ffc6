// Stand-in for Task (Play services tasks, not served here). Each step here runs at once on its
// executor (the ones used here run what they get in the calling thread), so a result is complete
// when it is made; complete listeners are called on the main looper, and an activity's listener
// is dropped once that activity is destroyed.
package app.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class FetchResult<T> {
    private final T result;
    private final Exception exception;

    private FetchResult(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <T> FetchResult<T> success(T result) {
        return new FetchResult<>(result, null);
    }

    public static <T> FetchResult<T> failure(Exception exception) {
        return new FetchResult<>(null, exception);
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public T getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public <R> FetchResult<R> continueWithTask(Executor executor, final Continuation<T, FetchResult<R>> continuation) {
        final Object[] next = new Object[1];
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    next[0] = continuation.then(FetchResult.this);
                } catch (Exception e) {
                    next[0] = failure(e);
                }
            }
        });
        return (FetchResult<R>) next[0];
    }

    public <R> FetchResult<R> onSuccessTask(Executor executor, final SuccessContinuation<? super T, R> continuation) {
        if (!isSuccessful()) {
            return failure(exception);
        }
        return continueWithTask(executor, new Continuation<T, FetchResult<R>>() {
            @Override
            public FetchResult<R> then(FetchResult<T> task) throws Exception {
                return continuation.then(task.getResult());
            }
        });
    }

    public FetchResult<T> addOnCompleteListener(final Activity activity, final ResultListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!activity.isDestroyed()) {
                    listener.onResult(FetchResult.this);
                }
            }
        });
        return this;
    }
}
