/*
 * Stand-in for jc, the shrunk name of Hilt's component-manager interface. Hilt is not used: the
 * app builds its objects in plain code (main.SingletonComponent), and this interface only hands
 * out the object that holds them.
 */
package jc

/** GeneratedComponentManager: g() gives the component. */
interface b_2 {
    fun g(): Any
}
