/*
 * Callback that renders ColorSwatch for its stored color and returns Unit. The constructor's
 * changed value is not stored.
 */
package app.speech.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import r0.e0_2;
import r0.p_2;

public final class ColorLambda implements Function2 {
    public final long color;

    public ColorLambda(int changed, long color) {
        this.color = color;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        e0_2 composer = (e0_2) o;
        int flags = p_2.D(1);
        SpeechComponents.ColorSwatch(color, composer, flags);
        return Unit.INSTANCE;
    }
}
