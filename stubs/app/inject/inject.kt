/*
 * Stand-in for Firebase components' Provider under the name DispatchTask's opcodes 22 and 23 use
 * (Firebase is not served).
 */
package app.inject

fun interface ValueProvider {
    fun get(): Any?
}
