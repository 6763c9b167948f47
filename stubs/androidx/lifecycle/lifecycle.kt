/*
 * Stand-in for lifecycle-process's ProcessLifecycleOwner (not in the build) under the shrunk names
 * TaskRunnable kind 3 uses: its counters and flags, and its registry, whose d() hands on to the
 * real LifecycleRegistry.handleLifecycleEvent; o_2 is the real Lifecycle.Event.
 */
package androidx.lifecycle

typealias o_2 = Lifecycle.Event

class i0_2 : LifecycleOwner {
    class Registry(@JvmField val registry: LifecycleRegistry) {
        fun d(event: Lifecycle.Event) = registry.handleLifecycleEvent(event)
    }

    @JvmField var a = 0
    @JvmField var b = 0
    @JvmField var c = true
    @JvmField var d = true
    @JvmField val f = Registry(LifecycleRegistry(this))
    override val lifecycle: Lifecycle get() = f.registry
}
