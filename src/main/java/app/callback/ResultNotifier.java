/*
 * Delivers a request's result to a callback. A non-null exception goes to onFailure; otherwise
 * onSuccess receives the stored Outcome. When waitForThread is set, success is reported only after
 * starting a LatchRunnable on a new thread and blocking the caller on a latch with a count of one.
 * The block lasts up to two seconds, and success is reported whether the wait ended by release or
 * by timeout.
 */
package app.callback;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import app.core.AppExecutors;
import app.core.Outcome;

import app.task.ResultCallback;

import app.worker.LatchRunnable;

public final class ResultNotifier {
    public final Request request;
    public final ResultCallback callback;
    public final boolean waitForThread;
    public final Outcome response;

    public ResultNotifier(Request request, ResultCallback callback, boolean waitForThread, Outcome response) {
        this.request = request;
        this.callback = callback;
        this.waitForThread = waitForThread;
        this.response = response;
    }

    /**
     * Throws any Throwable, checked or not, without declaring it. The cast to T is erased, so the
     * call site writes throw rethrow(e) only to satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T) ex;
    }

    public final void dispatch(Exception e) {
        Request request = this.request;
        ResultCallback callback = this.callback;
        boolean waitCallback = this.waitForThread;
        Outcome response = this.response;
        // If request is null, this throws NullPointerException before any callback runs, even when
        // an exception is being reported.
        Objects.requireNonNull(request);
        if (e != null) {
            callback.onFailure(e);
        } else {
            if (waitCallback) {
                CountDownLatch countDownLatch = new CountDownLatch(1);
                new Thread(new LatchRunnable(request, countDownLatch, 1)).start();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                ExecutorService executorService = AppExecutors.executor;
                // Wait up to two seconds for the thread, restoring the interrupt flag afterwards
                boolean interrupted = false;
                try {
                    long nanos = timeUnit.toNanos(2);
                    long nanoTime = System.nanoTime() + nanos;
                    while (true) {
                        try {
                            // After an interrupt the loop waits again for only the time left: an
                            // interrupt 0.5 s in leaves about 1.5 s. Once the deadline passes,
                            // nanos is zero or negative and await returns at once. The boolean
                            // that await returns is ignored.
                            countDownLatch.await(nanos, TimeUnit.NANOSECONDS);
                            break;
                        } catch (InterruptedException ignored) {
                            interrupted = true;
                            nanos = nanoTime - System.nanoTime();
                        } catch (Throwable error) {
                            throw rethrow(error);
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                } catch (Throwable failure) {
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                    throw rethrow(failure);
                }
            }
            callback.onSuccess(response);
        }
    }
}
