/*
 * Stand-in for a bundled library's delivered result under the name DispatchTask's opcode 12 passes
 * (not served under this name).
 */
package app.results

class ResultRef(@JvmField val value: Any?)
