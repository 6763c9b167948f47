/*
 * Stand-in for gRPC's round-robin load balancer provider under its shrunk name (uc.d0_2), as
 * app.core2.ProviderFactory loads it by reading k (gRPC is not in the build). Plain.
 */
package uc

class d0_2 {
    companion object {
        @JvmField val k: Int = 0
    }
}
