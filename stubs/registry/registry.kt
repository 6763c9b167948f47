/* Stand-ins for Firebase's component registry (not served here): plain. */
package registry

interface InstanceFactory {
    fun create(container: container.ServiceLookup): Any?
}

class QualifiedType
