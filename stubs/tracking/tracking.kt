/*
 * The collector of Room's table versions under the name app.callbacks2.DelegatingCallbacks
 * collects with: kotlinx.coroutines' FlowCollector (served).
 */
package tracking

import kotlinx.coroutines.flow.FlowCollector

interface VersionsCollector : FlowCollector<IntArray>
