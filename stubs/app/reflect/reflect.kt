/*
 * Stand-in for app.reflect.KClassMapping, the Kotlin standard library's JvmClassMapping under the
 * name the decompiled code uses; it hands on to the real KClass.java.
 */
package app.reflect

import kotlin.reflect.KClass

object KClassMapping {
    @JvmStatic fun <T : Any> toJavaClass(kClass: KClass<T>): Class<T> = kClass.java
}
