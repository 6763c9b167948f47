/*
 * Callback that renders a session view for a stored SessionState, click handler and modifier.
 * Variant 0 selects SessionView and every other value selects CompactSessionView.
 */
package app.speech.ui;

import app.voice.SessionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import h1.o_2;

import r0.e0_2;
import r0.p_2;

public final class SwitchableContentLambda implements Function2 {
    public final int variant;
    public final SessionState state;
    public final Function0 onClick;
    public final o_2 modifier;

    /**
     * The changed argument is not stored; only the other four values are kept.
     */
    public SwitchableContentLambda(SessionState state, Function0 onClick, o_2 modifier, int changed, int variant) {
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
                    // The callback's second argument is never read, and flags always come from
                    // p_2.D(1).
                    int flags = p_2.D(1);
                    SpeechComponents.SessionView(state, this.onClick, modifier, composer, flags);
                    break;
                }
            default:
                {
                    int flags = p_2.D(1);
                    SpeechComponents.CompactSessionView(state, this.onClick, modifier, composer, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
