/*
 * Holds the state of a modal sheet that moves between Hidden, PartiallyExpanded and Expanded. The
 * constructor builds one p0.q_2 from the initial value, the thresholds and the veto callback, and
 * every public move goes through that object. show, hide, partialExpand and expand each first ask
 * confirmValueChange about their target and return at once if it answers false. Otherwise they
 * call the static animateTo with one of the two stored m.y_2 specs. isVisible reads the current
 * value of the same p0.q_2, so it reflects moves made by these calls.
 */
package app.motion;

public final class ModalSheetState {
    public final boolean skipPartiallyExpanded;
    public final p0.q_2 anchoredDraggableState;
    public final kotlin.jvm.functions.Function1 confirmValueChange;
    public m.y_2 expandAnimation;
    public m.j_2 animationJob;
    public m.y_2 hideAnimation;

    public ModalSheetState(
            boolean skipPartiallyExpanded,
            kotlin.jvm.functions.Function0 positionalThreshold,
            kotlin.jvm.functions.Function0 velocityThreshold,
            SheetValue initialValue,
            kotlin.jvm.functions.Function1 confirmValueChange) {
        this.skipPartiallyExpanded = skipPartiallyExpanded;
        this.confirmValueChange = confirmValueChange;
        // The check runs up front because a sheet that skips PartiallyExpanded must never start
        // there; partialExpand enforces the same rule later.
        if (skipPartiallyExpanded && initialValue == SheetValue.PartiallyExpanded) {
            throw new IllegalArgumentException("The initial value must not be set to PartiallyExpanded if skipPartiallyExpanded is set to true.");
        }
        // Starts as JobDefaults.NoJob, so the field is never null before a job is assigned.
        animationJob = JobDefaults.NoJob;
        anchoredDraggableState = new p0.q_2(
            initialValue,
            new be.m_2(6, positionalThreshold),
            velocityThreshold,
            new o.y1_2(this, 4),
            confirmValueChange
        );
        expandAnimation = new m.r0_2();
        hideAnimation = new m.r0_2();
    }

    public static Object animateTo(ModalSheetState state, SheetValue targetValue, m.y_2 animation, md.i_2 continuation) {
        // The offset is read before the move starts and is captured in the AnimationBlock, so the
        // block sees where the sheet began rather than where it ends.
        float offset = state.anchoredDraggableState.g.g();
        p0.q_2 anchoredDraggableState = state.anchoredDraggableState;
        AnimationBlock animationBlock = new AnimationBlock(state, offset, animation, null, 1);
        Object anchoredDraggable = anchoredDraggableState.a(targetValue, o.g1_2.Default, animationBlock, continuation);
        // A suspension marker is passed through unchanged so the caller suspends; any other result
        // is replaced with gd.t_2.a.
        return anchoredDraggable == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? anchoredDraggable : gd.t_2.a;
    }

    public final Object show(md.i_2 continuation) {
        // The target is PartiallyExpanded when the anchor map from d() has that key, and Expanded
        // otherwise. For example, when no PartiallyExpanded anchor exists, the sheet goes straight
        // to Expanded.
        SheetValue sheetValue = anchoredDraggableState.d().a.containsKey(SheetValue.PartiallyExpanded) ? SheetValue.PartiallyExpanded : SheetValue.Expanded;
        if (!((Boolean) this.confirmValueChange.invoke(sheetValue)).booleanValue()) {
            return gd.t_2.a;
        }
        Object result = animateTo(this, sheetValue, expandAnimation, continuation);
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : gd.t_2.a;
    }

    public final Object hide(md.i_2 continuation) {
        if (!((Boolean) this.confirmValueChange.invoke(SheetValue.Hidden)).booleanValue()) {
            return gd.t_2.a;
        }
        Object result = animateTo(this, SheetValue.Hidden, hideAnimation, continuation);
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : gd.t_2.a;
    }

    public final boolean isVisible() {
        return anchoredDraggableState.c.getValue() != SheetValue.Hidden;
    }

    public final Object partialExpand(md.i_2 continuation) {
        // This check runs before the veto, so with skipPartiallyExpanded set the call throws even
        // when confirmValueChange would have refused.
        if (skipPartiallyExpanded) {
            throw new IllegalStateException("Attempted to animate to partial expanded when skipPartiallyExpanded was enabled. Set skipPartiallyExpanded to false to use this function.");
        }
        SheetValue sheetValue = SheetValue.PartiallyExpanded;
        if (!((Boolean) this.confirmValueChange.invoke(sheetValue)).booleanValue()) {
            return gd.t_2.a;
        }
        Object result = animateTo(this, sheetValue, hideAnimation, continuation);
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : gd.t_2.a;
    }

    public final Object expand(md.i_2 continuation) {
        // The target is Expanded whatever anchors the map from d() holds.
        if (!((Boolean) this.confirmValueChange.invoke(SheetValue.Expanded)).booleanValue()) {
            return gd.t_2.a;
        }
        Object result = animateTo(this, SheetValue.Expanded, expandAnimation, continuation);
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : gd.t_2.a;
    }
}
