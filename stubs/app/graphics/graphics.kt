/* Stand-in for Compose's outlined throw under the name app.dispatch2.TaggedAdapter calls (a renderer, not in the build). */
package app.graphics

object Logger2 {
    @JvmStatic fun fail(message: String) {
        throw IllegalArgumentException(message)
    }
}
