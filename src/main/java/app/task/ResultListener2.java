package app.task;

import app.core.Outcome;

/** Stands in for the library's result callback. */
public interface ResultListener2 {
    void onFailure(Exception e);

    void onSuccess(Outcome response);
}
