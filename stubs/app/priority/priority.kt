/*
 * Stand-in for datatransport's Priority enum under the name DispatchTask's opcode 11 uses (not
 * served here).
 */
package app.priority

enum class UploadPriority { DEFAULT, VERY_LOW, HIGHEST }
