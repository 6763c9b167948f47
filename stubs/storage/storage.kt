/*
 * Stand-in for measurement's local store under the name pending.SlotTreeBase returns it
 * (Play services measurement, Firebase Analytics: not served here). Plain.
 */
package storage

open class Store
