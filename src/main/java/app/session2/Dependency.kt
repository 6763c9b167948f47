/*
 * Pairs a countdown latch with a subscriber that may be attached later.
 */
package app.session2

import java.util.concurrent.CountDownLatch

import sessions.Subscriber

data class Dependency(
    val latch: CountDownLatch,
    var subscriber: Subscriber? = null,
)
