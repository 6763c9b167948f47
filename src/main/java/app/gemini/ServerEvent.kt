/*
 * What LiveSession.dispatchMessage turns a server frame into: one ServerEvent per message part,
 * applied to the voice session in order by DispatchTask opcode 10. The data-carrying events are
 * their own classes; the three that carry nothing are single objects, compared by equality.
 */
package app.gemini

interface ServerEvent

/** The server accepted the setup message; the session is ready for audio. */
object SetupCompleteEvent : ServerEvent

/** The user spoke over the model, which dropped the rest of its reply. */
object InterruptedEvent : ServerEvent

/** The model finished its turn. */
object TurnCompleteEvent : ServerEvent
