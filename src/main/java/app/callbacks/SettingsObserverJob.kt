/*
 * Bundles four suspendable jobs in one callable class, chosen by which constructor ran. Each
 * constructor fixes mode and fills only its own fields, and invoke switches on mode, so the other
 * fields stay null and their non-null assertions hold only in the matching branch. Mode 0 chains
 * data migrations, mode 1 streams a global setting while an observer is registered, and modes 2
 * and 3 run a block under a lock with a mutator priority.
 */
package app.callbacks

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.MutatePriority
import androidx.datastore.migrations.SharedPreferencesMigration
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

class SettingsObserverJob {
    /**
     * Set once by the constructor to 0, 1, 2 or 3; only mode 3 reaches the else branch of invoke.
     */
    private val mode: Int
    private var migrations: List<SharedPreferencesMigration<Any?>>? = null
    private var cleanUps: ArrayList<Any?>? = null
    private var resolver: ContentResolver? = null
    private var uri: Uri? = null
    private var callback: ContentObserver? = null
    private var resultList: Channel<*>? = null
    private var context: Context? = null
    private var priority: MutatePriority? = null
    private var mutatorMutex: o.k1_2? = null
    private var sharedMutatorMutex: p0.i0_2? = null
    private var block: (suspend () -> Any?)? = null

    constructor(migrations: List<SharedPreferencesMigration<Any?>>, cleanUps: ArrayList<Any?>) {
        mode = 0
        this.migrations = migrations
        this.cleanUps = cleanUps
    }

    constructor(resolver: ContentResolver, uri: Uri, callback: ContentObserver, resultList: Channel<*>, context: Context) {
        mode = 1
        this.resolver = resolver
        this.uri = uri
        this.callback = callback
        this.resultList = resultList
        this.context = context
    }

    constructor(priority: MutatePriority, mutatorMutex: o.k1_2, block: suspend () -> Any?) {
        mode = 2
        this.priority = priority
        this.mutatorMutex = mutatorMutex
        this.block = block
    }

    constructor(priority: MutatePriority, mutatorMutex: p0.i0_2, block: suspend () -> Any?) {
        mode = 3
        this.priority = priority
        this.sharedMutatorMutex = mutatorMutex
        this.block = block
    }

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(arg: Any?): Any? {
        return when (mode) {
            0 -> {
                var data = arg
                // Migrations run in list order, each seeing the previous result, and an empty list
                // returns the argument unchanged. With three migrations where only the second
                // applies, one cleanup job is added and the result is the second's migrate of the
                // argument.
                for (migration in migrations!!) {
                    if (migration.shouldMigrate(data)) {
                        // The cleanup is queued before migrate runs, so it stays recorded even if
                        // that migrate throws.
                        cleanUps!!.add(MigrationCleanupJob(migration, null, 0))
                        data = migration.migrate(data)
                    }
                }
                data
            }
            1 -> {
                val collector = arg as FlowCollector<Float>
                val resolver = resolver!!
                val callback = callback!!
                // With descendants off, only changes to this exact uri notify the observer; the
                // finally below unregisters it whether the channel closes, the collector throws or
                // the coroutine is cancelled.
                resolver.registerContentObserver(uri!!, false, callback)
                try {
                    // Every signal from the observer re-reads the current animation scale.
                    val iterator = resultList!!.iterator()
                    // The loop ends only when the channel is closed, and each received value is
                    // discarded.
                    while (iterator.hasNext()) {
                        iterator.next()
                        // Falls back to 1.0 when the global setting has no value.
                        val scale = Settings.Global.getFloat(
                            context!!.contentResolver,
                            "animator_duration_scale",
                            1.0f
                        )
                        collector.emit(scale)
                    }
                } finally {
                    resolver.unregisterContentObserver(callback)
                }
                Unit
            }
            2 -> {
                val scope = arg as CoroutineScope
                val mutex = mutatorMutex!!
                // Throws if the scope's context carries no Job.
                val mutator = o.i1_2(priority!!, scope.coroutineContext[Job]!!)
                o.k1_2.a(mutex, mutator)
                mutex.b.withLock {
                    try {
                        block!!.invoke()
                    } finally {
                        val current = mutex.a
                        // The slot is cleared only while it still holds this mutator; if another
                        // mutator has replaced it, the loop stops without touching it.
                        while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                        }
                    }
                }
            }
            else -> {
                val scope = arg as CoroutineScope
                val mutex = sharedMutatorMutex!!
                val mutator = p0.h0_2(priority!!, scope.coroutineContext[Job]!!)
                val current = mutex.a
                // Replace the running mutator unless it has a higher priority, cancelling it.
                while (true) {
                    val previous = current.get()
                    // MutatePriority compares by declaration order, so a newcomer loses only to a
                    // strictly higher running priority: Default arriving while UserInput runs
                    // throws, while an equal priority replaces and cancels the running one.
                    if (previous != null && mutator.a.compareTo(previous.a) < 0) {
                        throw CancellationException("Current mutation had a higher priority")
                    }
                    if (current.compareAndSet(previous, mutator)) {
                        if (previous != null) {
                            // The displaced job is cancelled only after the swap succeeds; a
                            // failed compareAndSet retries with a fresh read and cancels nothing.
                            previous.b.cancel(null)
                        }
                        break
                    }
                }
                // The mutator is published before the lock is taken, so this call waits here until
                // the current lock holder leaves the block.
                mutex.b.withLock {
                    try {
                        block!!.invoke()
                    } finally {
                        // Same rule as on entry: only this mutator's own entry is cleared, never a
                        // newer one.
                        while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                        }
                    }
                }
            }
        }
    }
}
