/*
 * The name DetailTopBarContent builds its Save click under: MultiActionTask (kind 6 saves the edit list).
 */
package app.actions

typealias ClickAction = app.dispatch.MultiActionTask
