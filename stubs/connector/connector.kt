/*
 * Stand-in for Firebase Analytics' connector (AnalyticsConnectorImpl) under the name
 * app.callbacks2.DelegatingCallbacks casts to: Firebase is not served here. Plain: it holds the
 * SDK logger events are handed to.
 */
package connector

import measurement.EventLogger

class EventConnectorImpl(@JvmField val sdk: EventLogger)
