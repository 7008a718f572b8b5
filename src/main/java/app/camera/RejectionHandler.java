package app.camera;

import android.util.Log;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Drops a task the pool refuses, with a warning, so no exception reaches the caller.
 */
public final class RejectionHandler implements RejectedExecutionHandler {

    @Override
    public final void rejectedExecution(Runnable task, ThreadPoolExecutor executor) {
        // The task never runs and the submitter gets no signal, only this log line.
        Log.w("CameraExecutor", "Task was rejected and dropped: " + task);
    }
}
