/*
 * Stand-in for R8's null check of an unboxed enum under the name app.pipeline.ValueTypes calls (no
 * library serves it under this name): an enum travels as its ordinal + 1, so 0 stands for null.
 */
package support

object IntValidator {
    @JvmStatic fun validate(value: Int) {
        if (value == 0) throw NullPointerException()
    }
}
