/*
 * Checks that ResultNotifier routes a dispatched exception to onFailure, and a null dispatch to
 * onSuccess with the Outcome given at construction, recording both calls in order.
 */
package app.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import app.core.Outcome;
import app.task.ResultCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultNotifierTest {

    @Test
    public void exceptionGoesToOnFailureAndNoExceptionToOnSuccessAfterTheWait() {
        List<Object> seen = new ArrayList<>();
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onFailure(Exception e) {
                seen.add(e);
            }

            @Override
            public void onSuccess(Outcome response) {
                seen.add(response);
            }
        };
        Outcome response = new Outcome();
        // Both callbacks must have run by the time dispatch returns, because the list is checked
        // straight after the two calls.
        ResultNotifier notifier = new ResultNotifier(new Request(), callback, true, response);
        Exception error = new IllegalStateException("failed");
        notifier.dispatch(error);
        // A null exception counts as success, so the response handed to the constructor is what
        // gets delivered.
        notifier.dispatch(null);
        assertEquals(2, seen.size());
        assertSame(error, seen.get(0));
        assertSame(response, seen.get(1));
    }
}
