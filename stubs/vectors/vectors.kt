/*
 * Stand-in for Compose runtime's MutableVector (a renderer, see androidx/compose/runtime) under
 * the name app.callbacks2.DelegatingCallbacks's variant 12 builds. Plain: it holds its slots.
 */
package vectors

class ObjectVector<T>(@JvmField val content: Array<T?>)
