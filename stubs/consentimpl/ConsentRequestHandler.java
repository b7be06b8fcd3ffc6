// Stand-in for the UMP request handler (Google UMP, not served here): its executor runs the
// request on the main looper, where its listeners are called.
package consentimpl;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class ConsentRequestHandler {
    public final Executor executor = new Executor() {
        @Override
        public void execute(Runnable task) {
            new Handler(Looper.getMainLooper()).post(task);
        }
    };
}
