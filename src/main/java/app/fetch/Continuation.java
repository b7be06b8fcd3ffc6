// Stand-in for Continuation (Play services tasks, not served here).
package app.fetch;

public interface Continuation<T, R> {
    R then(FetchResult<T> task) throws Exception;
}
