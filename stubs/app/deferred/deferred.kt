/*
 * Stand-in for a Compose lazily read value under the readable internal name MultiActionTask kind
 * 12 uses (app.deferred.DeferredValue), a renderer.
 */
package app.deferred

class DeferredValue(@JvmField val value: Any?)
