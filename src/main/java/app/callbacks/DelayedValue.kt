/*
 * Supplies the Int that StoreImpl.readState receives and that readWithVersion calls again when
 * that read fails.
 */
package app.callbacks

// Yields [fallback] unless the flag is set, in which case the owner's current version is fetched.
class DelayedValue(
    val fallback: Int,
    val owner: StoreImpl,
) : suspend (Boolean) -> Int {

    override suspend fun invoke(flag: Boolean): Int {
        val intValue: Int
        if (!flag) {
            intValue = fallback
        } else {
            val k = owner.coordinator
            intValue = k.getVersion()
        }

        return intValue
    }
}
