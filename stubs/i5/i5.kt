/*
 * Stand-in for Room's SQLite connection under a shrunk name (i5.a_2), as SwitchAction kinds 1-8
 * (WorkManager 2.10's DAO bodies) name it. Room's KMP connection is not in this build (the served
 * WorkManager 2.9.1 keeps its own database); nothing builds those kinds. a_2.W(sql) prepares a
 * statement: c/C bind a long/text, d binds bytes (value, index), M steps.
 */
package i5

interface a_2 {
    fun W(sql: String): Statement

    interface Statement : AutoCloseable {
        fun c(index: Int, value: Long)
        fun C(index: Int, value: String)
        fun d(value: ByteArray, index: Int)
        fun M(): Boolean
        override fun close()
    }
}
