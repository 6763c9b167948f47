/* Stand-in for kotlin.collections' copyInto under the name app.dispatch2.TaggedAdapter calls (served, handed on). */
package app.arrays

object ArrayUtils {
    @JvmStatic fun copyRange(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int): LongArray =
        source.copyInto(destination, destinationOffset, startIndex, endIndex)
}
