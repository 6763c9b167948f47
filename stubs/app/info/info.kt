/*
 * Stand-in for Compose UI's layout coordinates under the readable internal name MultiActionTask
 * uses (app.info.LayoutInfo), a renderer: nothing is laid out.
 */
package app.info

interface LayoutInfo
