/*
 * Stand-in for Compose UI's Modifier and Alignment under shrunk names (h1.*), a renderer: see
 * androidx/compose/ui/ui.kt. h1.o_2 is Modifier, h1.l_2 the Modifier companion (the one Modifier
 * value), h1.b_2 Alignment's constants, h1.a_2.c materializes a modifier (hands it back).
 */
package h1

import androidx.compose.ui.Alignment

interface o_2 : androidx.compose.ui.Modifier

/**
 * Modifier.Companion; a is the one Modifier value. Modifier.Companion extends this class, so when it
 * is loaded first this initializer reads it unset; its own init then sets a.
 */
open class l_2 : o_2, app.compose.ui.Modifier {
    companion object {
        @JvmField var a: l_2 = androidx.compose.ui.Modifier
    }
}

/** Alignment.Vertical */
interface f_2 : Alignment.Vertical
/** Alignment.Horizontal */
interface d_2 : Alignment.Horizontal

/** BiasAlignment.Horizontal: a is its bias */
interface e_2 : Alignment.Horizontal { val a: Float }

/** An alignment value usable as any alignment type; a is its horizontal bias (-1 start, 1 end). */
class AlignmentValue internal constructor(val name: String, override val a: Float = 0f) : Alignment, Alignment.Horizontal, Alignment.Vertical, f_2, d_2,
    e_2, app.compose.ui.Alignment {
    override fun toString() = name
}

/** Alignment.Companion */
object b_2 {
    @JvmField val e = AlignmentValue("TopStart")
    @JvmField val a = e
    @JvmField val f = AlignmentValue("TopCenter")
    @JvmField val h = AlignmentValue("Center")
    /** the changelog row's alignment (its bullet sits on the first line): Top */
    @JvmField val z = AlignmentValue("Top")
    @JvmField val A = AlignmentValue("CenterVertically")
    @JvmField val B = AlignmentValue("Top")
    @JvmField val C = AlignmentValue("Start", -1f)
    @JvmField val D = AlignmentValue("CenterHorizontally")
    @JvmField val E = AlignmentValue("End", 1f)
}

/** ComposedModifierKt: materializeModifier hands the modifier back. */
object a_2 {
    @JvmStatic fun c(modifier: Any?, composer: Any?): o_2 = (modifier as? o_2) ?: l_2.a
}
