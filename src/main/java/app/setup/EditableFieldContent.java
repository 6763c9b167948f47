/*
 * Merges four composable callbacks whose shared fields change meaning by kind. For kind 0, label
 * and value are strings and state is a click handler. For kind 1, label is a save callback and
 * value and state are state objects. For kind 2, label is optional text and value and state back
 * two text fields, and kind 3 keeps a SessionState in state. The casts in invoke depend on these
 * pairings, so any new constructor must set kind to match what it stores.
 */
package app.setup;

import app.dispatch.MultiActionTask;

import app.documents.ui.DocumentScreensKt;

import app.speech.ui.AssistantScreensKt;

import app.theme.ThemeTokens;

import app.ui2.UiComponents;

import app.voice.SessionState;

import androidx.compose.ui.unit.TextUnit;

import app.compose.runtime.CompositionLocalMap;

import h2.f2_2;

import app.motion.a4_2;
import app.motion.a6_2;
import app.motion.c4;
import app.motion.p3_2;
import app.motion.u5_2;

import r0.k2;
import r0.v0_2;

import u.q1_2;
import u.r1_2;
import u.v1_2;

public final class EditableFieldContent implements ud.e_2 {
    // Selects which of the merged lambdas this instance runs.
    public final int kind;
    public final Object state;
    public final boolean enabled;
    public final Object label;
    public final Object value;

    /**
     * Sets kind 3, which invoke reaches through its default branch.
     */
    public EditableFieldContent(final SessionState state, final boolean enabled, final String label, final String s, final int i) {
        this.kind = 3;
        this.state = state;
        this.enabled = enabled;
        this.label = label;
        this.value = s;
    }

    public EditableFieldContent(final String label, final String s, final boolean enabled, final ud.a_2 state, final int i) {
        this.kind = 0;
        this.label = label;
        this.value = s;
        this.enabled = enabled;
        this.state = state;
    }

    /**
     * Kind 1: label takes the save callback, value the first state and state the second.
     */
    public EditableFieldContent(final ud.e_2 label, final boolean enabled, final v0_2 firstValue, final v0_2 secondValue) {
        this.kind = 1;
        this.label = label;
        this.enabled = enabled;
        this.value = firstValue;
        this.state = secondValue;
    }

    /**
     * Kind 2: value and state hold the states behind the two text fields, and label may be null.
     */
    public EditableFieldContent(final boolean enabled, final String label, final v0_2 firstValue, final v0_2 secondValue) {
        this.kind = 2;
        this.enabled = enabled;
        this.label = label;
        this.value = firstValue;
        this.state = secondValue;
    }

    @Override
    public final Object invoke(final Object p0, final Object o0) {
        switch (this.kind) {
            case 0: {
                final String label = (String) this.label;
                final String text = (String) this.value;
                final ud.a_2 onChange = (ud.a_2) this.state;
                final r0.e0_2 composer = (r0.e0_2) p0;
                // Kinds 0 and 3 pass straight through without reading the second argument or
                // calling O. Kind 0 is the help screen's question row.
                HelpScreen.faqAnswer(label, text, this.enabled, (kotlin.jvm.functions.Function0) onChange);
                break;
            }
            case 1: {
                final ud.e_2 onSave = (ud.e_2) this.label;
                final v0_2 firstValue = (v0_2) this.value;
                final k2 secondValue = (v0_2) this.state;
                final r0.e0_2 composer = (r0.e0_2) p0;
                final int n = (Integer) o0;
                if (composer.O(n & 0x1, (n & 0x3) != 0x2)) {
                    // The click handler lives in the slot read by L. A new MultiActionTask capturing
                    // onSave and both states is built and stored with h0 only when changed is true or
                    // the slot still holds the r0.j_2.a marker, so later passes reuse the stored one.
                    final boolean changed = composer.f(onSave);
                    Object onClick = composer.L();
                    if (changed || onClick == r0.j_2.a) {
                        onClick = new MultiActionTask(8, onSave, firstValue, secondValue);
                        composer.h0(onClick);
                    }
                    // The third argument is true only when enabled is false and ce.h_2.L0 returns
                    // false for the second state's current text; with enabled true it is false
                    // whatever the text.
                    c4.i((ud.a_2) onClick, null, !this.enabled && !ce.h_2.L0((String) secondValue.getValue()), null, null, null, DocumentScreensKt.ButtonLabel, composer, 805306368, 506);
                }
                else {
                    composer.R();
                }
                return gd.t_2.a;
            }
            case 2: {
                final String label2 = (String) this.label;
                final v0_2 firstValue = (v0_2) this.value;
                final v0_2 secondValue = (v0_2) this.state;
                final r0.e0_2 composer = (r0.e0_2) p0;
                final int n = (Integer) o0;
                final boolean b = (n & 0x3) != 0x2;
                final int i = n & 0x1;
                final f2_2 scope = composer.a;
                if (composer.O(i, b)) {
                    // Opens a column node. After a0, the composer calls k with the constructor or
                    // k0, depending on S. It then hands the measure policy, local map, hash and
                    // modifier to r0.p_2.B with their h2.f_2 setters and runs initNode through
                    // r0.p_2.x. The saving row repeats this order, and each opening is paired with
                    // a closing p(true).
                    final u.u_2 columnMeasurePolicy = u.t_2.a(u.h_2.c, h1.b_2.C, composer, 0);
                    final int hash = Long.hashCode(composer.T);
                    final CompositionLocalMap localMap = composer.l();
                    final h1.l_2 modifier = h1.l_2.a;
                    final h1.o_2 m = h1.a_2.c(modifier, composer);
                    final h2.e_2 constructor = h2.f_2.b;
                    composer.a0();
                    if (composer.S) {
                        composer.k(constructor);
                    }
                    else {
                        composer.k0();
                    }
                    final h2.d_2 setMeasurePolicy = h2.f_2.f;
                    r0.p_2.B(columnMeasurePolicy, composer, setMeasurePolicy);
                    final h2.d_2 setLocalMap = h2.f_2.e;
                    r0.p_2.B(localMap, composer, setLocalMap);
                    final Integer hashValue = hash;
                    final h2.d_2 setInt = h2.f_2.g;
                    r0.p_2.B(hashValue, composer, setInt);
                    final h2.c_2 initNode = h2.f_2.h;
                    r0.p_2.x(composer, initNode);
                    final h2.d_2 setModifier = h2.f_2.d;
                    r0.p_2.B(m, composer, setModifier);
                    final String s = (String) firstValue.getValue();
                    final h1.o_2 fillMaxWidth = v1_2.b(modifier, 1.0F);
                    final boolean saving = this.enabled;
                    // Both text fields receive not, so they get false while saving is true and
                    // true otherwise.
                    final boolean not = saving ^ true;
                    final u5_2 textFieldColors = UiComponents.textFieldColors(composer);
                    // Each change handler is created once, when the slot still holds the r0.j_2.a
                    // marker, and is reused afterwards. The first wraps firstValue with 10 and the
                    // second wraps secondValue with 11.
                    Object onFirstChange = composer.L();
                    final r0.c_2 empty = r0.j_2.a;
                    if (onFirstChange == empty) {
                        onFirstChange = new b0.o_2(firstValue, 10);
                        composer.h0(onFirstChange);
                    }
                    p3_2.a(s, (ud.c_2) onFirstChange, fillMaxWidth, not, null, DocumentScreensKt.ContentLambda8, null, null, null, null, null, null, true, 0, 0, null, textFieldColors, composer, 1573296, 0xC00000, 4063152);
                    // spacing is used twice: as the gap below the first field through v1_2.c and
                    // as the gap beside the indicator in the saving row through v1_2.k.
                    final float spacing = 10;
                    u.b_2.f(v1_2.c(modifier, spacing), composer);
                    final String s2 = (String) secondValue.getValue();
                    final h1.o_2 fillMaxWidth2 = v1_2.b(modifier, 1.0F);
                    final u5_2 textFieldColors2 = UiComponents.textFieldColors(composer);
                    Object onSecondChange = composer.L();
                    if (onSecondChange == empty) {
                        onSecondChange = new b0.o_2(secondValue, 11);
                        composer.h0(onSecondChange);
                    }
                    // Differs from the first field call in the boolean and two ints after the
                    // nulls, false, 0 and 3 here against true, 0 and 0, and in the trailing flag
                    // ints.
                    p3_2.a(s2, (ud.c_2) onSecondChange, fillMaxWidth2, not, null, DocumentScreensKt.ContentLambda9, null, null, null, null, null, null, false, 0, 3, null, textFieldColors2, composer, 1573296, 0x30000000, 3669936);
                    // Each arm calls X with its own key and closes with p(false), so the call
                    // pattern stays balanced whether or not the label is shown. A non-null label
                    // adds an 8 spacer and its text at size 12 in ThemeTokens.TEXT.
                    if (label2 != null) {
                        composer.X(479581894);
                        u.b_2.f(v1_2.c(modifier, 8), composer);
                        a6_2.b(label2, null, ThemeTokens.TEXT, h7.g_2.H(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
                        composer.p(false);
                    }
                    else {
                        composer.X(479715473);
                        composer.p(false);
                    }
                    // While saving, a row is drawn with an a4_2.a indicator sized 18 and the
                    // Saving... text. p(true) closes the row node and p(false) closes the keyed
                    // block opened by X.
                    if (saving) {
                        composer.X(479756858);
                        u.b_2.f(v1_2.c(modifier, 12), composer);
                        final h1.f_2 centerVertically = h1.b_2.A;
                        final r1_2 rowMeasurePolicy = q1_2.a(u.h_2.a, centerVertically, composer, 48);
                        final int hash2 = Long.hashCode(composer.T);
                        final CompositionLocalMap localMap2 = composer.l();
                        final h1.o_2 m2 = h1.a_2.c(modifier, composer);
                        composer.a0();
                        if (composer.S) {
                            composer.k(constructor);
                        }
                        else {
                            composer.k0();
                        }
                        r0.p_2.B(rowMeasurePolicy, composer, setMeasurePolicy);
                        r0.p_2.B(localMap2, composer, setLocalMap);
                        r0.p_2.B(hash2, composer, setInt);
                        r0.p_2.x(composer, initNode);
                        r0.p_2.B(m2, composer, setModifier);
                        a4_2.a(v1_2.g(modifier, 18), 0L, 2, 0L, 0, 0.0F, composer, 0x186, 0x3A);
                        u.b_2.f(v1_2.k(spacing), composer);
                        final TextUnit textSize = h7.g_2.H(12);
                        a6_2.b("Saving...", null, ThemeTokens.SECONDARY, textSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262122);
                        composer.p(true);
                        composer.p(false);
                    }
                    else {
                        composer.X(480147985);
                        composer.p(false);
                    }
                    // Closes the column node opened after a0, and must come after both conditional
                    // blocks.
                    composer.p(true);
                }
                else {
                    composer.R();
                }
                return gd.t_2.a;
            }
            default: {
                final SessionState session = (SessionState) this.state;
                final String label = (String) this.label;
                final String text = (String) this.value;
                final r0.e0_2 composer = (r0.e0_2) p0;
                // The default branch serves kind 3 and any other unlisted kind, passing the stored
                // session, flag, label and text to the voice status line.
                AssistantScreensKt.VoiceStatusText(session, this.enabled, label, text);
                break;
            }
        }
        return gd.t_2.a;
    }
}
