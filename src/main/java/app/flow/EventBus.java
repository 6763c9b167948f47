/*
 * Shared-flow wrapper for interaction (s.j_2) events, offering a suspending emit and a non-suspending
 * tryEmit.
 */
package app.flow;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

// Hands events to collectors; the oldest is dropped when the buffer is full.
public final class EventBus {
    public final MutableSharedFlow events = he.r0_2.a(16, 1, BufferOverflow.DROP_OLDEST);

    public final Object emit(s.j_2 uiEvent, Continuation continuation) {
        MutableSharedFlow mutableSharedFlow = this.events;
        Object result = mutableSharedFlow.emit(uiEvent, continuation);
        // Passes the suspension marker through so the caller suspends too; any other result is
        // reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final void tryEmit(s.j_2 uiEvent) {
        // The boolean result of tryEmit is discarded, so callers cannot tell whether the event was
        // taken.
        this.events.tryEmit(uiEvent);
    }
}
