/*
 * Stand-in for ObjectBox's io.objectbox.internal interfaces, because ObjectBox's native library is
 * not served for Arm: an entity's cursor factory (the in-memory BoxStore writes through the cursor it
 * makes) and id getter.
 */
package io.objectbox.internal

import io.objectbox.BoxStore
import io.objectbox.Cursor
import io.objectbox.Transaction

interface CursorFactory<T> {
    fun createCursor(tx: Transaction, cursorHandle: Long, boxStore: BoxStore): Cursor<T>
}

interface IdGetter<T> {
    fun getId(entity: T): Long
}
