/*
 * Draws a sheet shape through SheetDrawing.draw after fitting its minimum size and corner radius
 * to the draw scope. For right-to-left layouts the canvas is mirrored first.
 */
package app.motion;

public final class SheetLayoutDrawer implements kotlin.jvm.functions.Function1 {
    public final long color;
    public final int layer;

    public SheetLayoutDrawer(int layer, long color) {
        this.color = color;
        this.layer = layer;
    }

    @Override
    public final Object invoke(Object arg) {
        q1.d_2 drawScope = (q1.d_2) arg;
        // The low 32 bits of d() are read as a float, and minSize is capped by that value so it
        // never exceeds the available extent.
        float minSize = Math.min(drawScope.y(SheetDrawing.minSize), Float.intBitsToFloat((int) (drawScope.d() & 0xFFFFFFFFL)));
        float cornerRadius = drawScope.y(SheetMetrics.cornerRadius);
        float halfSpace = (Float.intBitsToFloat((int) (drawScope.d() & 0xFFFFFFFFL)) - minSize) / 2;
        // The radius is kept at no more than half the leftover space. With an extent of 100 and
        // minSize 40, halfSpace is 30, so a radius of 36 becomes 30 while a radius of 12 stays 12.
        // A NaN halfSpace also replaces the radius.
        if (!(halfSpace > cornerRadius)) {
            cornerRadius = halfSpace;
        }
        if (drawScope.getLayoutDirection() == e3.m_2.Rtl) {
            // Mirror horizontally around the center for right-to-left layouts.
            long size = drawScope.X();
            lc.e1_2 drawContext = drawScope.G();
            long previousSize = drawContext.u();
            drawContext.o().o();
            // The finally block hands previousSize back to j8.l_2.u even if drawing throws.
            try {
                ((ka.c_2) drawContext.b).t(-1.0f, 1.0f, size);
                SheetDrawing.draw(drawScope, layer, color, minSize, cornerRadius);
            } finally {
                j8.l_2.u(drawContext, previousSize);
            }
        } else {
            SheetDrawing.draw(drawScope, layer, color, minSize, cornerRadius);
        }
        return gd.t_2.a;
    }
}
