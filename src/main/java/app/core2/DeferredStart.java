/*
 * Holds back the start while calls[0] is null. In that case b() only registers a
 * ProviderFactory(0) listener on the task, running on the channel queue's a_3 executor, which
 * calls b() on the task's result once it succeeds. f() rejects use before calls[0] is set.
 */
package app.core2;

import com.google.android.gms.tasks.Task;

import app.dispatch3.d_2;
import app.dispatch3.x_2;

public final class DeferredStart extends x_2 {
    public final ChannelContext channel;
    public final d_2[] calls;
    public final Task task;

    public DeferredStart(final ChannelContext channel, final d_2[] calls, final Task task) {
        this.channel = channel;
        this.calls = calls;
        this.task = task;
    }

    @Override
    public final void b() {
        if (this.calls[0] == null) {
            this.task.addOnSuccessListener(this.channel.queue.a_3, new ProviderFactory(0));
            return;
        }
        super.b();
    }

    @Override
    public final d_2 f() {
        wd.a_2.F(this.calls[0] != null, "ClientCall used before onOpen() callback");
        return this.calls[0];
    }
}
