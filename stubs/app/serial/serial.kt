/*
 * Stand-in for kotlinx.serialization's serializer, its descriptor and the nullable wrapper under
 * the names app.support.ParcelHelpers uses (kotlinx.serialization is not in the build): the
 * wrapper's descriptor is nullable.
 */
package app.serial

interface ValueDescriptor {
    fun isNullable(): Boolean
}

interface ValueSerializer {
    fun descriptor(): ValueDescriptor
}

class OptionalSerializer(@JvmField val serializer: ValueSerializer) : ValueSerializer {
    override fun descriptor(): ValueDescriptor = object : ValueDescriptor {
        override fun isNullable(): Boolean = true
    }
}
