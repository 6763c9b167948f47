/*
 * Forwards a call's headers, close status and messages to the call state's callback executor as
 * tasks, so listener work runs there and not on the caller's thread. Any failure while posting
 * goes to the channel queue's c method instead of propagating.
 */
package app.core2;

import app.dispatch3.c_2;
import app.dispatch3.d_2;
import app.dispatch3.n1_2;
import app.dispatch3.y0_2;

public final class CallListener extends c_2 {
    public final ChannelContext channel;
    public final CallState state;
    public final d_2[] calls;

    public CallListener(ChannelContext channel, CallState state, d_2[] calls) {
        this.channel = channel;
        this.state = state;
        this.calls = calls;
    }

    @Override
    public final void w(n1_2 headers, y0_2 startFuture) {
        try {
            CallState state = this.state;
            ((ScrollClamp) state.callbackExecutor).run(new DispatchTask(1, state, headers));
        } catch (Throwable e) {
            this.channel.queue.c(e);
        }
    }

    @Override
    public final void x(y0_2 status) {
        try {
            CallState state = this.state;
            ((ScrollClamp) state.callbackExecutor).run(new DispatchTask(0, state, status));
        } catch (Throwable e) {
            this.channel.queue.c(e);
        }
    }

    @Override
    public final void y(Object message) {
        try {
            CallState state = this.state;
            // Messages get consecutive order indexes starting at 1. The counter is stored only
            // after the post succeeds, so a failed post does not use up an index.
            int orderIndex = state.messageCount + 1;
            ((ScrollClamp) state.callbackExecutor).run(new CallbackRunnable(state, orderIndex, 0, message));
            state.messageCount = orderIndex;
            // Runs only after the message has been posted, and calls c(1) on the first shared
            // call.
            this.calls[0].c(1);
        } catch (Throwable e) {
            this.channel.queue.c(e);
        }
    }

    @Override
    public final void z() {
    }
}
