/*
 * Resumes a suspended AnimationController.animateTo call: invokeSuspend stores the value it was
 * resumed with, sets the top bit of label, and re-enters animateTo with null and itself.
 */
package app.motion;

public final class ShowSheetContinuation extends md.c_2 {
    public Object result;
    public int label;
    public final AnimationController controller;
    public s.j_2 stateHolder;

    public ShowSheetContinuation(AnimationController controller, md.c_2 completion) {
        super(completion);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.controller.animateTo(null, this);
    }
}
