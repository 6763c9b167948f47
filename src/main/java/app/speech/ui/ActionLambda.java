/*
 * Callback that renders UpdateAction for a stored UpdateState, click handler and modifier, and
 * returns Unit. Both switch branches make the same call, so the output does not depend on
 * variant.
 */
package app.speech.ui;

import app.update2.UpdateState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import h1.o_2;

import r0.e0_2;
import r0.p_2;

public final class ActionLambda implements Function2 {
    public final int variant;
    public final UpdateState state;
    public final Function0 onClick;
    public final o_2 modifier;

    /**
     * changed is accepted but not stored.
     */
    public ActionLambda(UpdateState state, Function0 onClick, o_2 modifier, int changed, int variant) {
        this.variant = variant;
        this.state = state;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        int variant = this.variant;
        e0_2 composer = (e0_2) o1;
        switch (variant) {
            case 0:
                {
                    // Flags come from p_2.D(1) rather than from the callback's second argument,
                    // which is not read.
                    int flags = p_2.D(1);
                    SpeechComponents.UpdateAction(state, this.onClick, modifier, composer, flags);
                    break;
                }
            default:
                {
                    int flags = p_2.D(1);
                    SpeechComponents.UpdateAction(state, this.onClick, modifier, composer, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
