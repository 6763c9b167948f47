/*
 * Stand-in for a bundled library's job state under the name TaskRunnable kind 15 reads (not served
 * under this name): whether the job completed or was cancelled.
 */
package app.dispatch3

class TaskState(@JvmField val completed: Boolean, @JvmField val cancelled: Boolean)

// gRPC's Metadata (request headers) under the name Dispatcher's header-writing kind takes; gRPC
// is not in the build. Plain.
class CallMetadata
