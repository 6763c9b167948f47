/*
 * One live-model connection as the voice session uses it: opened with the system text, the
 * settings, an optional resumption handle and the listener that receives its events, and closed
 * when the session ends or replaces it.
 */
package app.gemini

import app.core.LiveSessionListener
import app.settings2.AssistantSettings

interface LiveConnection {
    fun connect(systemInstruction: String, settings: AssistantSettings, resumptionHandle: String?, listener: LiveSessionListener)

    fun close()
}
