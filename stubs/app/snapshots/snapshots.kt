/*
 * Stand-in for Compose runtime's snapshot list under the readable internal names MultiActionTask
 * uses (app.snapshots.*), a renderer: the same plain list as f1.s_2 (SnapshotStateList), no snapshots.
 */
package app.snapshots

typealias StateList = f1.s_2<Any?>

typealias StateListIterator = MutableListIterator<Any?>
