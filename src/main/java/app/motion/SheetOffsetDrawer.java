/*
 * Draws up to two sheet bands through SheetMetrics.drawSheet, sized by the progress that provider
 * returns, and then draws content after them.
 */
package app.motion;

public final class SheetOffsetDrawer implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function0 provider;
    public final float offset;
    public final long startOffset;
    public final long endOffset;
    public final kotlin.jvm.functions.Function1 content;
    public final int mode;

    public SheetOffsetDrawer(int mode, float offset, kotlin.jvm.functions.Function0 provider, long startOffset, long endOffset, kotlin.jvm.functions.Function1 content) {
        this.mode = mode;
        this.offset = offset;
        this.provider = provider;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.content = content;
    }

    @Override
    public final Object invoke(Object arg) {
        q1.d_2 drawScope = (q1.d_2) arg;
        float height = Float.intBitsToFloat((int) (drawScope.d() & 0xFFFFFFFFL));
        int mode = this.mode;
        float extent = this.offset;
        // For a non-zero mode, when the low-bits extent is not larger than the high-bits extent,
        // the w0 value of the height is added to offset.
        if (mode != 0 && !(Float.intBitsToFloat((int) (drawScope.d() & 0xFFFFFFFFL)) > Float.intBitsToFloat((int) (drawScope.d() >> 32)))) {
            extent += drawScope.w0(height);
        }
        // Expresses the extent as a fraction of the w0-converted high-bits extent.
        float relativeOffset = extent / drawScope.w0(Float.intBitsToFloat((int) (drawScope.d() >> 32)));
        float progress = ((Number) provider.invoke()).floatValue();
        // Progress 0.3 and relativeOffset 0.1 give a start of 0.4, so the first band covers 0.4 to
        // 1. Progress 0.6 with relativeOffset 0.7 gives 1.2, so that band is skipped.
        float start = Math.min(progress, relativeOffset) + progress;
        if (start <= 1.0f) {
            SheetMetrics.drawSheet(drawScope, start, 1.0f, startOffset, height, mode);
        }
        // This band is always drawn, from 0 to progress, after the start band and before content.
        SheetMetrics.drawSheet(drawScope, 0.0f, progress, endOffset, height, mode);
        content.invoke(drawScope);
        return gd.t_2.a;
    }
}
