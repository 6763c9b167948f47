/*
 * Stand-in for Compose UI's ImageVector.Builder and vector nodes under shrunk names (u1.*), a
 * renderer: see androidx/compose/ui/graphics/vector/vector.kt. IconPresets.createImageVector builds
 * its icons with them: e_2 is the Builder (i its group stack, k whether it has built, a() builds the
 * named image), d_2 a group (j its children), k0_2 a path, h0_2.a the default fill type. Nothing is
 * drawn, so the nodes are only held. Added beside u1.kt (owned by the Compose stand-in) for jsetup.
 */
package u1

/** ImageVector.Builder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, defaults mask) */
@Suppress("UNUSED_PARAMETER")
class e_2(@JvmField val name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
          tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, defaults: Int) {
    /** the group stack; the root group is its first entry */
    @JvmField val i: java.util.ArrayList<d_2> = arrayListOf(d_2())
    /** isConsumed: set once a() has built the image */
    @JvmField var k: Boolean = false

    /** build(): the image, under the builder's name */
    fun a(): f_2 {
        if (k) e2.a_2.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
        k = true
        return f_2(name)
    }
}

/** GroupParams: j holds the group's children */
class d_2 { @JvmField val j: java.util.ArrayList<Any?> = java.util.ArrayList() }

/** VectorPath(name, pathData, fillType, fill, fillAlpha, stroke, strokeAlpha, strokeLineWidth, strokeLineCap, strokeLineJoin, strokeLineMiter, trimPathStart, trimPathEnd, trimPathOffset) */
@Suppress("UNUSED_PARAMETER")
class k0_2(@JvmField val name: String, @JvmField val pathData: List<Any?>, fillType: Int, @JvmField val fill: Any?, fillAlpha: Float,
           stroke: Any?, strokeAlpha: Float, strokeLineWidth: Float, strokeLineCap: Int, strokeLineJoin: Int, strokeLineMiter: Float,
           trimPathStart: Float, trimPathEnd: Float, trimPathOffset: Float)

/** VectorKt: a is DefaultFillType (PathFillType.NonZero) */
object h0_2 { @JvmField val a: Int = 0 }
