/*
 * Stand-in for androidx.core's TypefaceCompat under the name TaskRunnable kind 9 reads: its
 * implementation (see fonts.CoroutineUtils).
 */
package typeface

object TypefaceCompat {
    @JvmField val impl = fonts.CoroutineUtils()
}
