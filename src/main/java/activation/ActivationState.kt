/*
 * The state the drawer reads to mark the About entry (DrawerContent): the update state, as the
 * readable drawer (VoiceDrawerContent) passes it to the same slot of AssistantSelector; Inactive
 * is its Idle, so any other state (an update on offer, downloading, ready, failed) shows the dot.
 */
package activation

typealias ActivationState = app.update2.UpdateState
typealias Inactive = app.update2.Idle
