/*
 * Flow collector that keeps a list of open events and mirrors whether that list is non-empty into
 * a shared state. Kind 0 tracks hover enter and exit (s.h_2, s.i_2); any other kind tracks drag
 * start, stop and cancel (s.b_2, s.c_2, s.a_2).
 */
package app.flow;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import r0.v0_2;

import java.util.ArrayList;

// Keeps the events that have started and not yet ended; the state is true while any remain.
public final class ListUpdater implements FlowCollector {
    public final int kind;
    public final ArrayList items;
    public final v0_2 state;

    public ListUpdater(ArrayList arrayList, v0_2 mutableState, int i) {
        this.kind = i;
        this.items = arrayList;
        this.state = mutableState;
    }

    @Override
    public final Object emit(Object voiceInputEvent, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                s.j_2 section = (s.j_2) voiceInputEvent;
                if (section instanceof s.h_2) {
                    this.items.add(section);
                } else if (section instanceof s.i_2) {
                    // Removes the first element equal to the exit's start event. If that start was
                    // never added, the list stays as it is.
                    this.items.remove(((s.i_2) section).a);
                }
                // Written after every event, including events of other types, which leave the list
                // unchanged.
                this.state.setValue(Boolean.valueOf(!this.items.isEmpty()));
                return Unit.INSTANCE;
            }
            default: {
                s.j_2 section_2 = (s.j_2) voiceInputEvent;
                if (section_2 instanceof s.b_2) {
                    this.items.add(section_2);
                } else if (section_2 instanceof s.c_2) {
                    // Example: Start A, Start B, End A leaves [B] and sets the state to true; a
                    // later Cancel B empties the list and sets it to false.
                    this.items.remove(((s.c_2) section_2).a);
                } else if (section_2 instanceof s.a_2) {
                    this.items.remove(((s.a_2) section_2).a);
                }
                this.state.setValue(Boolean.valueOf(!this.items.isEmpty()));
                return Unit.INSTANCE;
            }
        }
    }
}
