/*
 * Stand-in for the HTTP request of the library whose connection factory
 * app.callbacks2.DelegatingCallbacks is (not known or served here). Plain: it holds the opened
 * connection, body, configuration, listener, factory and executor.
 */
package http

import java.net.HttpURLConnection
import java.util.concurrent.Executor
import measurement.DefaultFactory
import sync.RequestConfig

class HttpRequest(
    @JvmField val connection: HttpURLConnection,
    @JvmField val body: String,
    @JvmField val config: RequestConfig,
    @JvmField val listener: RequestListener,
    @JvmField val factory: DefaultFactory,
    @JvmField val executor: Executor
)

/** Told what becomes of a request. */
interface RequestListener
