package app.worker;

import java.util.concurrent.CountDownLatch;

import app.callback.Request;

/** Stands in for the library's worker that opens the latch a dispatch waits on: counts it down count times. */
public final class LatchRunnable implements Runnable {
    private final CountDownLatch latch;
    private final int count;

    public LatchRunnable(Request request, CountDownLatch latch, int count) {
        this.latch = latch;
        this.count = count;
    }

    @Override
    public void run() {
        for (int i = 0; i < count; i++) {
            latch.countDown();
        }
    }
}
