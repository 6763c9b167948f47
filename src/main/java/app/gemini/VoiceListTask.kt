/*
 * The voice list fetch as a coroutine block, the form the setup view model runs it in.
 */
package app.gemini

import kotlinx.coroutines.CoroutineScope
import voices.Voice

@Suppress("UNCHECKED_CAST")
fun voiceListTask(owner: FirstNameProvider): suspend CoroutineScope.() -> List<Voice> =
    VoiceListFetcher(owner, null) as suspend CoroutineScope.() -> List<Voice>
