/*
 * Stand-in for Compose foundation text context menu under shrunk names (d0.*), a renderer: nothing is drawn,
 * composition runs once.
 */
package d0

/** a context menu's builder scope */
open class a_2
