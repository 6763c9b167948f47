/*
 * Builds the provider list once from a single instance and wraps any failure during construction
 * in a ServiceConfigurationError.
 */
package concurrency

import ee.a0_2
import java.util.Arrays
import java.util.ServiceConfigurationError

object ServiceProviders {
    val PROVIDERS: List<a0_2> = try {
        Arrays.asList<a0_2>(fe.b_2()).iterator()
    } catch (error: Throwable) {
        throw ServiceConfigurationError(error.message, error)
    }.asSequence().toList()
}
