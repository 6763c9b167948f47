/*
 * Stand-in for kotlin.comparisons' compareValues under the merged class name SortOrder calls it by
 * (media.AudioUtils, whose other part is src/main/java/media/AudioUtils.kt): hands on to Kotlin's.
 */
@file:JvmName("AudioUtils")
@file:JvmMultifileClass

package media

fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)
