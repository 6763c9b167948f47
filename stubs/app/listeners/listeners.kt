/*
 * Stand-in for a bundled library's listener and its weak wrapper under the names
 * app.support.ParcelHelpers walks (not served under these names): the wrapper holds its listener
 * through a reference.
 */
package app.listeners

interface Listener

class WeakListener(@JvmField val reference: java.lang.ref.Reference<*>) : Listener
