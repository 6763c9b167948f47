/*
 * Stand-in for app.support.b_2, the shrunk name of Hilt's component-manager holder interface that
 * GarbetecApp implements beside jc.b_2. Hilt is not used: the app builds its objects in plain code.
 */
package app.support

/** GeneratedComponentManagerHolder: the holder's g() gives the component. */
interface b_2 : jc.b_2
