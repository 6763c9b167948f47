/*
 * Stand-in for datatransport's event and transport context under the names BackgroundTask kind 1
 * uses (Google datatransport is not served here).
 */
package events

class EventRecord

class EventTarget(@JvmField val backendName: String)

// Firebase components' Publisher under the name app.core2.CryptoParamsBuilder
// checks for (Firebase is not served).
interface EventPublisher
