/*
 * Runs a callback through a RetryScheduler after a jittered delay that grows by half on each call,
 * and keeps at most one call pending. Each scheduleRetry cancels the earlier pending call, takes
 * the time since lastAttemptTime off the jittered delay, and schedules the callback. It then grows
 * the base delay and clamps it between minDelay and currentMaxDelay. The base delay starts at
 * zero, so the first retry is scheduled with no wait.
 */
package app.sort;

import logging.IconFactory;

import app.core2.DispatchTask;

import java.util.Date;

public final class BackoffRetry {
    public final RetryScheduler scheduler;
    public final RetryExecutor scheduleKey;
    public final long minDelay;
    public final long maxDelay;
    /**
     * Upper bound for the next growth step; scheduleRetry resets it to maxDelay after each clamp.
     */
    public long currentMaxDelay;
    public long lastAttemptTime;
    public long backoffDelay;
    public Pending pendingCall;

    public BackoffRetry(
            RetryScheduler scheduler,
            RetryExecutor scheduleKey,
            long minDelay,
            long maxDelay
    ) {
        this.scheduler = scheduler;
        this.scheduleKey = scheduleKey;
        this.minDelay = minDelay;
        this.maxDelay = maxDelay;
        this.currentMaxDelay = maxDelay;
        this.lastAttemptTime = new Date().getTime();
        // With a base of zero the jitter is also zero, so the first scheduled delay is 0 ms.
        this.backoffDelay = 0L;
    }

    public final void scheduleRetry(Runnable callback) {
        Pending previousPendingCall = this.pendingCall;
        if (previousPendingCall != null) {
            previousPendingCall.cancel();
            this.pendingCall = null;
        }

        // Backoff delay with jitter
        long jitteredBackoff = this.backoffDelay + (long) ((Math.random() - 0.5) * (double) this.backoffDelay);

        // Jitter spans plus or minus half the base: a base of 1000 ms gives 500 to 1500 ms. Time
        // already spent since lastAttemptTime is subtracted, floored at 0, so 1200 ms jittered
        // with 400 ms elapsed waits 800 ms.
        long currentTime = new Date().getTime();
        long backoffIntervalSinceLastTry = Math.max(0L, currentTime - this.lastAttemptTime);
        long adjustedBackoff =
                Math.max(0L, jitteredBackoff - backoffIntervalSinceLastTry);

        // Nothing is logged while the base delay is still zero.
        if (this.backoffDelay > 0L) {
            IconFactory.log(
                    1,
                    BackoffRetry.class.getSimpleName(),
                    "Backing off for %d ms (base delay: %d ms, delay with jitter: %d ms, last attempt: %d ms ago)",
                    adjustedBackoff,
                    this.backoffDelay,
                    jitteredBackoff,
                    backoffIntervalSinceLastTry
            );
        }

        DispatchTask task = new DispatchTask(
                8,
                this,
                callback
        );

        // The handle is kept so the next scheduleRetry can cancel this call before it fires.
        this.pendingCall = this.scheduler.schedule(this.scheduleKey, adjustedBackoff, task);

        // Increment the delay
        long newBackoffDelay = (long) ((double) this.backoffDelay * 1.5d);
        this.backoffDelay = newBackoffDelay;

        // Clamp example with minDelay 1000 and maxDelay 60000: 0 becomes 1000, then 1500, 2250,
        // 3375, and so on until it holds at 60000.
        if (newBackoffDelay < this.minDelay) {
            this.backoffDelay = this.minDelay;
        } else if (newBackoffDelay > this.currentMaxDelay) {
            this.backoffDelay = this.currentMaxDelay;
        }

        this.currentMaxDelay = this.maxDelay;
    }
}
