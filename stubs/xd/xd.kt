/*
 * Stand-in for the Kotlin standard library's platform implementations under shrunk names (xd.*):
 * d_2.a the instance, whose a() is the default platform random; hands on to kotlin.random.Random.
 */
package xd

open class a_2 {
    fun a(): kotlin.random.Random = kotlin.random.Random.Default
}

object d_2 {
    @JvmField val a: a_2 = a_2()
}
