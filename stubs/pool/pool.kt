/*
 * Stand-in for gRPC's ObjectPool under the name BoundedExecutor uses (not served under this name):
 * take an object, give it back.
 */
package pool

interface ResourcePool {
    fun take(): Any?
    fun release(value: Any?): Any?
}
