/* Stand-in for Firebase's component container (not served here): plain. */
package container

interface ServiceLookup
