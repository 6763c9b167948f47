/*
 * Defines an abstract back-event receiver that holds its own enabled flag, the handlers registered
 * for it and the resources to release. OnBackPressedDispatcher.addCallback adds a
 * LifecycleCallback to children and a closeable to cancellables. updateEnabled pushes the flag
 * into every child. destroy closes the resources before calling e() on every child and dropping
 * it.
 */
package app.backpress

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

/**
 * A callback for back events.
 *
 * Only [onBackPressed] has to be implemented. To receive progress updates, override
 * [onBackProgressed].
 *
 * @param enabled the initial enabled state of this callback.
 */
abstract class BackCallback(
    var enabled: Boolean
) {
    /**
     * OnBackPressedDispatcher.addCallback fills this list with one entry per registration;
     * updateEnabled and destroy walk it.
     */
    val children = mutableListOf<LifecycleCallback>()
    /**
     * The list is copy-on-write, so the forEach in destroy iterates over a snapshot of the
     * entries.
     */
    val cancellables = CopyOnWriteArrayList<AutoCloseable>()

    /**
     * Handles the back event.
     */
    abstract fun onBackPressed()

    /**
     * Handles a cancelled back event.
     */
    open fun onBackCancelled() {}

    /**
     * Called when a back event starts.
     */
    open fun onBackStarted(event: BackEventData) {
    }

    /**
     * Called with progress updates of a back event.
     */
    open fun onBackProgressed(event: BackEventData) {
    }

    /**
     * Updates the enabled state and passes it on to every registered [LifecycleCallback],
     * which stays active only while its own flag is set as well.
     *
     * @param enabled the new enabled state.
     */
    fun updateEnabled(enabled: Boolean) {
        this.enabled = enabled
        // Each child gets its own flag ANDed with the new value. A child whose flag is false
        // receives false even when enabled is true.
        children.forEach {
            it.f(it.enabled && enabled)
        }
    }

    /**
     * Releases all registered cancellables and removes all registered handlers.
     */
    fun destroy() {
        // Closes each registered resource in list order. An exception thrown by one of them ends
        // the loop before the clears below run.
        cancellables.forEach {
            when(it) {
                is AutoCloseable -> it.close()
                is ExecutorService -> {
                    if (it === ForkJoinPool.commonPool()) {
                    } else {
                        var terminated = it.isTerminated
                        if (!terminated) {
                            it.shutdown()
                            var interrupted = false
                            while (!terminated) {
                                try {
                                    terminated = it.awaitTermination(1, TimeUnit.DAYS)
                                } catch (ie: InterruptedException) {
                                    if (!interrupted) {
                                        it.shutdownNow()
                                        interrupted = true
                                    }
                                }
                            }
                            if (interrupted) {
                                Thread.currentThread().interrupt()
                            }
                        }
                    }
                }
                is TypedArray -> {
                    it.recycle()
                }
                is MediaMetadataRetriever -> {
                    it.release()
                }
                is MediaDrm -> {
                    it.release()
                }
                else -> {
                    throw IllegalArgumentException()
                }
            }
        }
        // Resources are cleared before the children are handled, so a second destroy call closes
        // nothing again.
        cancellables.clear()
        // Every child gets e() first, and only then is the whole list emptied at once.
        children.forEach { it.e() }
        children.clear()
    }
}
