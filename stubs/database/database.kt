/*
 * Stand-in for Room's database under the name UpdateDownloader kind 1 uses (database.Database):
 * Room is not in this build (the app keeps its data in ObjectBox) and nothing builds that kind.
 * useConnection runs the block with the database as its connection.
 */
package database

open class Database {
    suspend fun useConnection(readOnly: Boolean, block: suspend (Any?) -> Any?): Any? = block(this)
}
