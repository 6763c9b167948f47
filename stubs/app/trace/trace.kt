/*
 * Stand-in for Compose runtime's composition stack-trace frames under the readable internal names
 * MultiActionTask kind 11 uses (app.trace.*), a renderer.
 */
package app.trace

class TraceFrame(@JvmField val key: Any?, @JvmField val source: Any?, @JvmField val offset: Int?)
class TraceResult(@JvmField val frames: List<Any?>, @JvmField val details: Any?)
