/* More Compose names under app.popup (a renderer, see popup.kt): PopupPositionProvider as app.dispatch2.TaggedAdapter implements it. */
package app.popup

import app.geometry.Direction
import app.geometry.IntBounds

interface ResultHandler {
    fun measureOffset(anchorBounds: IntBounds, windowSize: Long, direction: Direction, popupSize: Long): Long
}
