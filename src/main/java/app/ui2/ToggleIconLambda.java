/*
 * Draws the content of a visibility toggle and a mute toggle. The integer mode picks which body
 * runs: 0 draws an eye icon, 1 wraps mode 0 in a clickable c4.d, and any other value draws a
 * microphone icon. Every branch first asks composer.O whether it must run, and otherwise skips to
 * the end of its group.
 */
package app.ui2;

import app.voice.VoiceUiState;

import kotlin.Unit;

import app.motion.c4;
import app.motion.i1_2;

import r0.Composer;
import r0.MutableState;
import r0.State;
import r0.j_2;

import u1.ImageVector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import imagevector.IconPresets;

import wb.ColorTokens;

public final class ToggleIconLambda implements Function2 {
    /**
     * The selector for the switch branch. Mode 1 builds a mode 0 instance for its inner content,
     * and any value other than 0 or 1 falls through to the microphone branch.
     */
    public final int mode;
    /**
     * In modes 0 and 1 the state holds a Boolean. In the default mode it holds a VoiceUiState, and
     * the code casts it to match.
     */
    public final MutableState $visible;

    public ToggleIconLambda(MutableState visible, int mode) {
        this.mode = mode;
        this.$visible = visible;
    }

    @Override // ud.Function2
    public final Object invoke(Object obj, Object flags) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) flags;
                // The body runs only when composer.O returns true. It gets bit 0 of the flags and
                // whether the low two bits differ from 2; flags of 2, for example, pass false as
                // the second argument.
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    State state = this.$visible;
                    // A true state shows the closed-eye icon labelled "Hide key", and false shows
                    // the open eye labelled "Show key". The label string is passed right after the
                    // icon.
                    ImageVector imageVector = ((Boolean) state.getValue()).booleanValue() ? (ImageVector) IconPresets.EyeClosed.getValue() : (ImageVector) IconPresets.Eye.getValue();
                    i1_2.b(imageVector, ((Boolean) state.getValue()).booleanValue() ? "Hide key" : "Show key", null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) flags;
                if (composer2.O(changed2 & 1, (changed2 & 3) != 2)) {
                    // When composer.rememberedValue returns the sentinel j_2.a, nothing is stored
                    // yet. The handler is then built once and saved, and later runs reuse the same
                    // instance.
                    Object rememberedValue = composer2.rememberedValue();
                    MutableState visible = this.$visible;
                    // Remember the click handler that flips the visibility state
                    if (rememberedValue == j_2.a) {
                        rememberedValue = new b0.t_2(visible, 25);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    // The inner content is a mode 0 lambda over the same state, so the icon
                    // follows each flip that the remembered handler makes.
                    c4.d((Function0) rememberedValue, null, false, null, null, b1.n_2.d(-1342875198, new ToggleIconLambda(visible, 0), composer2), composer2, 1572870, 62);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer3 = (Composer) obj;
                int changed3 = (Integer) flags;
                if (composer3.O(changed3 & 1, (changed3 & 3) != 2)) {
                    State state2 = this.$visible;
                    // isMicMuted picks all three values from one read: MicOff, "Unmute" and
                    // MutedTint when muted, otherwise Mic, "Mute" and DefaultTint.
                    i1_2.b(((VoiceUiState) state2.getValue()).isMicMuted ? (ImageVector) IconPresets.MicOff.getValue() : (ImageVector) IconPresets.Mic.getValue(), ((VoiceUiState) state2.getValue()).isMicMuted ? "Unmute" : "Mute", null, ((VoiceUiState) state2.getValue()).isMicMuted ? ColorTokens.MutedTint : ColorTokens.DefaultTint, composer3, 0, 4);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
