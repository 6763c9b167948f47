/*
 * Stand-in for ee, the shrunk name of kotlinx.coroutines (served); each name hands on to the real
 * library.
 */
package ee

import kotlinx.coroutines.CoroutineExceptionHandler

/** kotlinx.coroutines.CoroutineExceptionHandler. */
interface a0_2 : CoroutineExceptionHandler
