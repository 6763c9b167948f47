/* Stand-in for androidx.collection's outlined throw under the name app.dispatch2.TaggedAdapter calls (not in the build). */
package app.errors

object Failures {
    @JvmStatic fun raise(message: String) {
        throw IllegalArgumentException(message)
    }
}
