/*
 * Stand-in for Material 3's internal semantics node (androidx.compose.material3.internal), a
 * renderer: see androidx/compose/material3/material3.kt. Nothing reads semantics.
 */
package androidx.compose.material3.internal

/** ParentSemanticsNode: E its semantics block, F whether a child took its semantics over */
class ParentSemanticsNode(@JvmField var E: Function1<Any?, Any?>) : h1.n_2(), h2.e2_2 {
    @JvmField var F: Boolean = false
}
