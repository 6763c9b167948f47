/*
 * Flow collector that keeps a list of open events and mirrors whether that list is non-empty into
 * a shared state. Kind 0 tracks EnterEvent and ExitEvent; any other kind tracks StartEvent,
 * EndEvent and CancelEvent.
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
                SectionFormatter section = (SectionFormatter) voiceInputEvent;
                if (section instanceof EnterEvent) {
                    this.items.add(section);
                } else if (section instanceof ExitEvent) {
                    // Removes the first element equal to the exit's start event. If that start was
                    // never added, the list stays as it is.
                    this.items.remove(((ExitEvent) section).start);
                }
                // Written after every event, including events of other types, which leave the list
                // unchanged.
                this.state.setValue(Boolean.valueOf(!this.items.isEmpty()));
                return Unit.INSTANCE;
            }
            default: {
                SectionFormatter section_2 = (SectionFormatter) voiceInputEvent;
                if (section_2 instanceof StartEvent) {
                    this.items.add(section_2);
                } else if (section_2 instanceof EndEvent) {
                    // Example: Start A, Start B, End A leaves [B] and sets the state to true; a
                    // later Cancel B empties the list and sets it to false.
                    this.items.remove(((EndEvent) section_2).start);
                } else if (section_2 instanceof CancelEvent) {
                    this.items.remove(((CancelEvent) section_2).start);
                }
                this.state.setValue(Boolean.valueOf(!this.items.isEmpty()));
                return Unit.INSTANCE;
            }
        }
    }
}
