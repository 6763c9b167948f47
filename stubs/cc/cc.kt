/*
 * Stand-in for cc.e_2, a bundled library's source that a produced Compose state loads from
 * (SuspendTaskRunner kind 10 hands it to a4.t_2), a renderer: see androidx/compose/runtime/runtime.kt.
 * Only the type is named.
 */
package cc

open class e_2
