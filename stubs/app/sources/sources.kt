/*
 * Stand-in for a bundled library's future source under the name DispatchTask's opcode 14 passes
 * (not served under this name).
 */
package app.sources

class ListenableSource
