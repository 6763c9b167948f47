/*
 * Stand-in for the exception shrunk code throws where no branch matched, under the readable name
 * app.support.ParcelHelpers uses: it is a8.b0_2 (its int tells the site apart).
 */
package app.errors

typealias UnreachableError = a8.b0_2

/* Stand-in for androidx.collection's outlined throw under the name app.dispatch2.TaggedAdapter calls (not in the build). */
object Failures {
    @JvmStatic fun raise(message: String) {
        throw IllegalArgumentException(message)
    }
}
