/*
 * Stand-in for a shrunk Kotlin/Compose helper class (h7.g_2) as app/ui/ButtonLambda and
 * app/documents/ui/ComposeLambda call it (a renderer: see androidx/compose/ui/unit): H is
 * TextUnitKt.getSp, a font size packed as Compose packs it (sp type bit, float bits). Written by
 * branch docsui while branch lsetup's h7 is not in main; lsetup's file supersedes this one.
 */
package h7

object g_2 {
    /** value.sp as a packed TextUnit */
    @JvmStatic fun H(value: Number): Long = 0x1_0000_0000L or (value.toFloat().toRawBits().toLong() and 0xffffffffL)
}
