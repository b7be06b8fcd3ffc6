// Stand-in for SuccessContinuation (Play services tasks, not served here).
package app.fetch;

public interface SuccessContinuation<T, R> {
    FetchResult<R> then(T result) throws Exception;
}
