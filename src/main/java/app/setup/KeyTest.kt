/*
 * Key check state: while running is true, saveKey ignores new requests.
 */
package app.setup

data class KeyTest(
    val running: Boolean = false,
    val message: String? = null,
)
