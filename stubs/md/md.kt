/*
 * Stand-in for the Kotlin standard library's coroutine base classes under the shrunk package md
 * (the decompiled resume records extend them by shrunk names); each hands on to the real class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package md

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** ContinuationImpl: the resume record of a suspend function. */
abstract class c_2(completion: Continuation<Any?>?) : ContinuationImpl(completion)

/** the continuation a decompiled suspend function takes */
interface i_2 : Continuation<Any?>
