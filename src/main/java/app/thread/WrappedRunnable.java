/*
 * Wraps a task so that whichever thread runs it first switches to the stored priority.
 */
package app.thread;

import android.os.Process;

/**
 * Runs a task after setting the calling thread's priority to the given value.
 */
final class WrappedRunnable implements Runnable {
    private final Runnable task;
    private final int priority;

    WrappedRunnable(Runnable task, int priority) {
        this.task = task;
        this.priority = priority;
    }

    @Override
    public final void run() {
        // Set inside run so it applies to the executing thread; the thread keeps this priority
        // after the task ends.
        Process.setThreadPriority(priority);
        task.run();
    }
}
