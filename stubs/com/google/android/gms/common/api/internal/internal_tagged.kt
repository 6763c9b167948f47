/*
 * More shrunk names in com.google.android.gms.common.api.internal: p_2, the runnable
 * app.dispatch2.TaggedAdapter posts to tell emoji init callbacks the load state (EmojiCompat's
 * ListenerDispatcher; not served): state 1 is success, any other a failure.
 */
package com.google.android.gms.common.api.internal

import app.core.LoadStateCallback

class p_2(private val callbacks: List<*>, private val loadState: Int, private val throwable: Throwable?) : Runnable {
    override fun run() {
        for (callback in callbacks) {
            if (loadState == 1) (callback as LoadStateCallback).onInitialized()
            else (callback as LoadStateCallback).onFailed(throwable)
        }
    }
}
