/*
 * Returns a coroutine body that either loads voices into the view model's voice list or tests the
 * key and publishes the outcome.
 */
package app.setup

import app.gemini.voiceListTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Background jobs of [SetupViewModel]: [which] 0 loads the voice list, any other value tests the key. */
fun voiceLoadJob(viewModel: SetupViewModel, which: Int): suspend CoroutineScope.() -> Unit = {
    when (which) {
        0 -> {
            // The voice list task runs on the IO dispatcher, and its result replaces the whole
            // list.
            viewModel.voicesState.value = withContext(Dispatchers.IO, voiceListTask(viewModel.voiceLibrary))
        }
        else -> {
            val state = viewModel.keyTestState
            // The new KeyTest has running false, so saveKey accepts a new request again.
            val result = viewModel.embedder.testKey(null)
            state.value = KeyTest(message = result.message())
        }
    }
}
