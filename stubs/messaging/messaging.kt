/*
 * Stand-in for a bundled library's message producer under the name TaskRunnable kind 14 casts to
 * (not served under this name).
 */
package messaging

interface MessageProducer
