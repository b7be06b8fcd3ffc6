package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stands in for the library's shared executors. */
public final class AppExecutors {
    public static final ExecutorService executor = Executors.newCachedThreadPool();
}
