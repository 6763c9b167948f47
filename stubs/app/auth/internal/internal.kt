/*
 * Stand-in for the merged holder of bundled library values (not in the first commit) under the
 * name TaskRunnable builds and reads: EmojiCompat's typeface and metadata pair, and the holder
 * whose fourth slot is a message producer.
 */
package app.auth.internal

class ValueHolder(@JvmField val primary: Any?, @JvmField val secondary: Any?) {
    @JvmField var quaternary: Any? = null
}
