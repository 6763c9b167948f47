/*
 * Immutable location: a group plus an optional data offset.
 */
package pending

data class ObjectLocation(val group: Int, val dataOffset: Int?) {
}
