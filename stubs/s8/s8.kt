/*
 * Stand-in for Firestore's background executor holder under its shrunk name (s8.f_2; Firebase is
 * not served): a is the executor TaskCallable kind 1 submits to.
 */
package s8

import java.util.concurrent.ExecutorService

class f_2(@JvmField val a: ExecutorService)
