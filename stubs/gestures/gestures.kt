/*
 * Stand-in for Compose foundation's ScrollScope (a renderer, see
 * androidx/compose/animation/core/core.kt) under the name app.callbacks2.DelegatingCallbacks
 * takes. Only the type: nothing scrolls.
 */
package gestures

interface ScrollHandle
