/*
 * Stand-in for Crashlytics' stream helper and Firestore's state check under the names BackgroundTask's
 * last kind and TaskRunnable kind 1 call
 * (Firebase is not served).
 */
package util

import android.util.Log

object StreamUtils {
    @JvmStatic
    fun closeQuietly(closeable: java.io.Closeable?, message: String) {
        try {
            closeable?.close()
        } catch (e: java.io.IOException) {
            Log.e("FirebaseCrashlytics", message, e)
        }
    }
}

// Firestore's precondition helper under the name TaskRunnable kind 1 calls.
object MathUtils {
    @JvmStatic fun checkState(condition: Boolean, message: String) = check(condition) { message }
}

// R8's switch map over an unboxed enum (protobuf-lite's MethodToInvoke, see com.google.protobuf.b0_2):
// the operation travels as its ordinal + 1, and ordinal gives back the ordinal the switch cases name.
object EnumUnboxing {
    @JvmStatic fun ordinal(method: Int): Int = method - 1
}

// Kotlin's StringBuilder append-then-toString under the name ValueDecoder kind 9 calls (kotlin.text, served).
object Strings {
    @JvmStatic fun appendAndClose(builder: StringBuilder, value: Int, close: Char): String =
        builder.append(value).append(close).toString()
}

// the error app.core2.CryptoParamsBuilder throws for an entry its empty map
// should not hold.
object RangeUtils {
    @JvmStatic fun unexpectedEntry(entries: Iterator<*>): RuntimeException = IllegalArgumentException("Unexpected entry: " + entries.next())
}
