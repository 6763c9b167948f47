/*
 * Stand-in for a bundled Firebase client's session (Firebase is not served), with the members
 * DispatchingFunction kind 18 calls when it tears the session down: its scope, disconnect and the
 * connection manager's transport.
 */
package app.connection

import java.io.Closeable
import kotlinx.coroutines.CoroutineScope

class ConnectionManager(val transport: Closeable)

class SessionClient(val coroutineScope: CoroutineScope, val connectionManager: ConnectionManager) {
    /** Nothing is connected under this stand-in, so there is nothing to end. */
    fun disconnect() {}
}
