/*
 * Stand-in for a bundled library's transfer progress types (not served under these names; the
 * merged classes DatasetImportCallable and DatasetUpdateTask hand a progress message to them in
 * their non-app branch). Only the members those branches read.
 */
package app.transfer

import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean

class Transfer(@JvmField val executors: TransferExecutors, @JvmField val progress: TransferProgress)

class TransferExecutors(@JvmField val background: ExecutorService)

class TransferProgress(@JvmField var current: TransferCall?, @JvmField val listenerHolder: ListenerHolder)

class TransferCall(@JvmField val cancelled: AtomicBoolean)

class ListenerHolder(@JvmField var value: Any?)
