/*
 * Callback that forwards its stored values to SheetSurfaceRenderer.compose. It keeps a flags value
 * from its constructor and passes r0.p_2.D(flags | 1), so the low bit is always set: flags 6
 * becomes 7 and flags 7 stays 7.
 */
package app.motion;

public final class SheetSurfaceComposer implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onShown;
    public final h1.o_2 modifier;
    public final o1.o0_2 shape;
    public final long containerColor;
    public final long contentColor;
    public final VoiceModel voice;
    public final s.k_2 events;
    public final b1.h_2 content;
    public final int flags;

    public SheetSurfaceComposer(kotlin.jvm.functions.Function0 onShown, h1.o_2 modifier, o1.o0_2 shape, long containerColor, long contentColor, VoiceModel voice, s.k_2 events, b1.h_2 content, int flags) {
        this.onShown = onShown;
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.voice = voice;
        this.events = events;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg is never read, not even unboxed, so any value, including null, is accepted;
        // composerArg must be an r0.e0_2.
        SheetSurfaceRenderer.compose(this.onShown, this.modifier, this.shape, this.containerColor, this.contentColor, this.voice, this.events, this.content, (r0.e0_2) composerArg, r0.p_2.D(this.flags | 1));
        return gd.t_2.a;
    }
}
