/*
 * Stand-in for kotlinx.coroutines' Channel(...) factory under the name app.coroutine.ScopedLambda
 * calls (Channel$default: capacity, overflow, undelivered-element handler, mask; served, handed on).
 */
package app.channelkit

import app.channels.EventSource
import kotlinx.coroutines.channels.Channel

object Channels {
    @JvmStatic fun create(capacity: Int, overflow: Any?, onUndelivered: Any?, mask: Int): EventSource = EventSource(Channel(capacity))
}
