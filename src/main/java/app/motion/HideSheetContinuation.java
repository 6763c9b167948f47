/*
 * Resumes a suspended AnimationController.animateToCurrent call: invokeSuspend keeps the resumed
 * value, sets the top bit of label, and re-enters animateToCurrent with itself.
 */
package app.motion;

public final class HideSheetContinuation extends md.c_2 {
    public Object result;
    public int label;
    public final AnimationController controller;

    public HideSheetContinuation(AnimationController controller, md.c_2 completion) {
        super(completion);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.controller.animateToCurrent(this);
    }
}
