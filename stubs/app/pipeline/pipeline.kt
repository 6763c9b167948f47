/*
 * Stand-in for app.pipeline.a0_2, a shrunk name the build gave the Kotlin standard library's
 * kotlin.io.CloseableKt (served); q (closeFinally) hands on to the real library. The rest of
 * app.pipeline is Firestore's decompiled code in src/main/java.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.pipeline

object a0_2 {
    /** closeFinally: closes, adding a failure while closing to cause when there is one. */
    @JvmStatic fun q(closeable: java.io.Closeable?, cause: Throwable?) = closeable.closeFinally(cause)
}
