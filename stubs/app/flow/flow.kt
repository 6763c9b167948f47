/*
 * Stand-in for the library holder (not named in the first commit) whose slot DocumentIngestLambda
 * kind 5 swaps: one job at a time.
 */
package app.flow

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job

class Holder {
    @JvmField val current: AtomicReference<Job?> = AtomicReference(null)
}
