/*
 * More Compose names under app.layout (a renderer: nothing is laid out), as
 * app.dispatch2.TaggedAdapter's popup position calls it: one axis of a popup offset, which keeps the
 * position it is given.
 */
package app.layout

object AlignmentMath {
    @JvmStatic fun align(position: Int, size: Int, space: Int, forward: Boolean): Int = position
}
