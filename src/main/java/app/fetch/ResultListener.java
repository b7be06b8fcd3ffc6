// Stand-in for OnCompleteListener (Play services tasks, not served here).
package app.fetch;

public interface ResultListener<T> {
    void onResult(FetchResult<T> result);
}
