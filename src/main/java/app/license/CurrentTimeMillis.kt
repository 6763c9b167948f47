/*
 * Supplies the current system time in epoch milliseconds as a callable function.
 */
package app.license

class CurrentTimeMillis : () -> Long {
    override operator fun invoke() = System.currentTimeMillis()

    companion object { val INSTANCE = CurrentTimeMillis() }
}
