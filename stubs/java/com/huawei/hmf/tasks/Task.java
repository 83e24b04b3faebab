// Stand-in for Huawei hmf Tasks' Task: a result or failure to come, its listeners called on the main thread.
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's abstract Task, which is finished through a TaskCompletionSource, this one
 * is a concrete class that is finished by calling its own public complete method.
 */
public class Task<TResult> {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<OnSuccessListener<TResult>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    public synchronized Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        successListeners.add(listener);
        if (complete) {
            dispatch();
        }
        return this;
    }

    public synchronized Task<TResult> addOnFailureListener(OnFailureListener listener) {
        failureListeners.add(listener);
        if (complete) {
            dispatch();
        }
        return this;
    }

    /** Completes the task with a result (exception null) or a failure. */
    public synchronized void complete(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
        complete = true;
        dispatch();
    }

    private void dispatch() {
        final List<OnSuccessListener<TResult>> successes = new ArrayList<>(successListeners);
        final List<OnFailureListener> failures = new ArrayList<>(failureListeners);
        successListeners.clear();
        failureListeners.clear();
        final TResult r = result;
        final Exception e = exception;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (e == null) {
                    for (OnSuccessListener<TResult> listener : successes) {
                        listener.onSuccess(r);
                    }
                } else {
                    for (OnFailureListener listener : failures) {
                        listener.onFailure(e);
                    }
                }
            }
        });
    }
}
