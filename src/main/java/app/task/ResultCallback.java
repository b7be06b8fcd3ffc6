package app.task;

import app.core.Outcome;

/** Stands in for the library's result callback. */
public interface ResultCallback {
    void onFailure(Exception e);

    void onSuccess(Outcome response);
}
