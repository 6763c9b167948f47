/*
 * Looks up Throwable's public addSuppressed(Throwable) and getSuppressed methods by reflection
 * once, leaving each field null if no match is found.
 */
package app.reflect

import java.lang.reflect.Method

object SuppressedMethods {
    @JvmField
    val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
        it.name == "addSuppressed" &&
            it.parameterTypes.size == 1 &&
            it.parameterTypes[0] == Throwable::class.java
    }

    @JvmField
    val getSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
        it.name == "getSuppressed"
    }
}
