/*
 * Runs commands in one of two modes chosen by the constructor. Mode 0 sends work to the AsyncTask
 * thread pool while one of four semaphore permits can be taken. Otherwise it runs the command on
 * the calling thread. Mode 1 takes an Executor from a ResourcePool on first use and reuses it.
 * releaseDelegate returns that Executor to the pool, and the next execute takes a fresh one.
 */
package app.sort;

import android.os.AsyncTask;

import app.core2.DispatchTask;

import checks.Guards;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.Semaphore;

import pool.ResourcePool;

public final class BoundedExecutor implements Executor {

    public final int mode;
    public final Object resource;
    public Executor delegate;

    // --- Constructors ---

    public BoundedExecutor() {
        this.mode = 0; // Semaphore-limited mode
        Executor threadPool = AsyncTask.THREAD_POOL_EXECUTOR;
        // Four permits cap how many commands go to the thread pool; this class takes permits in
        // execute.
        this.resource = new Semaphore(4); // 4 permits
        this.delegate = threadPool;
    }

    public BoundedExecutor(ResourcePool executorPool) {
        this.mode = 1; // Lazy pool-backed mode
        Guards.notNull(executorPool, "executorPool");
        // delegate stays null in this mode until the first execute fetches it.
        this.resource = executorPool;
    }

    // --- Core Methods ---

    @Override
    public final void execute(Runnable command) {
        switch (this.mode) {
            case 0 -> {
                // Bounded concurrency: run inline when no permit is free
                if (((Semaphore) this.resource).tryAcquire()) {
                    try {
                        this.delegate.execute(new DispatchTask(9, this, command));
                    } catch (RejectedExecutionException e) {
                        ((Semaphore) this.resource).release();
                        // If the pool rejects the task, the command runs on the calling thread
                        // instead of being dropped.
                        command.run();
                    }
                } else {
                    // No permit free: the caller's thread does the work, which slows submitters
                    // instead of queueing.
                    command.run();
                }
            }
            default -> {
                // Lazily obtain the executor from the pool
                Executor realExecutor;
                // The lock makes only one thread take an executor from the pool; the command
                // itself runs outside the lock.
                synchronized (this) {
                    if (this.delegate == null) {
                        ResourcePool pool = (ResourcePool) this.resource;
                        Executor obtainedExecutor = (Executor) pool.take();
                        Guards.notNullFormat(obtainedExecutor, this.delegate, "%s.getObject()");
                        this.delegate = obtainedExecutor;
                    }
                    realExecutor = this.delegate;
                }
                realExecutor.execute(command);
            }
        }
    }

    /**
     * This shares the lock with execute, so a release cannot interleave with the lazy fetch. The
     * null left behind makes the next execute take again.
     */
    public synchronized void releaseDelegate() {
        if (this.delegate != null) {
            ((ResourcePool) this.resource).release(this.delegate);
            this.delegate = null;
        }
    }

}
