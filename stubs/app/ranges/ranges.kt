/*
 * Stand-in for Compose text's TextRange under the readable internal name MultiActionTask uses
 * (app.ranges.Span), a renderer.
 */
package app.ranges

class Span(@JvmField val start: Int, @JvmField val end: Int)
