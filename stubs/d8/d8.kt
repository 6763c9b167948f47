/*
 * Stand-in for d8.c_2, the shrunk parser a measurement flag holder keeps (c turns bytes into its
 * value), as keyset.KeysetHandler hands a flag's bytes to it: not served here, plain.
 */
package d8

fun interface c_2 {
    fun c(bytes: ByteArray): Any?
}
