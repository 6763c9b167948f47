/*
 * Stand-in for Compose UI's Offset, boxed, under the app.units name FunctionDispatcher casts to, a
 * renderer (see androidx/compose/ui/unit): packedValue holds x and y as two floats.
 */
package app.units

class IntOffsetValue(val packedValue: Long)
