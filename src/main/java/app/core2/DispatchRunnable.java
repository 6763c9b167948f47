/*
 * Runs one of many small, unrelated deferred tasks, chosen by the integer kind given at
 * construction, against a target object cast to the type that kind expects. The constructors only
 * record kind and target, and run() switches on kind. Any kind without its own case goes to the
 * default branch. Kind 0 leaves the switch and closes the target as a ManagedStream. A target of
 * the wrong type for its kind fails with a ClassCastException only when run() executes.
 */
package app.core2;

import android.content.ComponentName;
import android.database.sqlite.SQLiteDatabase;
import android.view.MotionEvent;

import com.google.android.gms.internal.measurement.i9_2;
import com.google.android.gms.internal.measurement.ka_2;
import com.google.android.gms.internal.measurement.r9_2;

import java.io.IOException;
import java.net.Socket;
import java.util.Objects;
import java.util.logging.Level;

import app.dispatch3.e1_2;
import app.dispatch3.n1_2;
import app.dispatch3.t1_2;
import app.dispatch3.y0_2;

import app.rpc.StreamState;

import nc.a3_2;
import nc.g4_2;
import nc.i2_2;
import nc.k2;
import nc.r1_2;
import nc.r2_2;
import nc.s2_2;
import nc.s4_2;
import nc.w1_2;
import nc.w4_2;

import app.measurement.a1_2;
import app.measurement.b2_2;
import app.measurement.b3;
import app.measurement.f1_2;
import app.measurement.g1_2;
import app.measurement.l2_2;
import app.measurement.m2_2;
import app.measurement.n2_2;
import app.measurement.p2_2;
import app.measurement.x0_2;

public final class DispatchRunnable implements Runnable {

    // Selects which task run() performs.
    public final int kind;
    /**
     * Receiver of the task; run() casts it without checking, so its runtime type must match what
     * the case for kind expects.
     */
    public final Object target;

    /**
     * The third argument is not stored; only kind and target affect run().
     */
    public DispatchRunnable(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always builds a kind-20 task, which calls O() on the source's a field; the flag is not kept.
     */
    public DispatchRunnable(u7.u0_2 source, boolean flag) {
        this.kind = 20;
        this.target = source;
    }

    /**
     * Always builds a kind-3 task; a null client is rejected here by Objects.requireNonNull rather
     * than later inside run().
     */
    public DispatchRunnable(com.google.android.gms.common.api.internal.a0_2 client) {
        this.kind = 3;
        Objects.requireNonNull(client);
        this.target = client;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                ((g1_2) ((mc.a_2) this.target).b).t().y((Long) u7.d0_2.G.a(null));
                return;
            }
            case 23: {
                // Each component is created, has w() called, and only then is stored on the
                // controller, so no field holds a component before its w() has run.
                b3 controller = (b3) this.target;
                controller.e().t();
                controller.B = new a1_2(controller);
                i9_2 store = new i9_2(controller);
                store.w();
                controller.c = store;
                f1_2 service = controller.a;
                u7.g_2 config = controller.g0();
                y6.a0_2.g(service);
                config.d = service;
                p2_2 settings = new p2_2(controller);
                settings.w();
                controller.y = settings;
                u7.c_2 uploadComponent = new u7.c_2(controller);
                uploadComponent.w();
                controller.f = uploadComponent;
                u7.t0_2 batchComponent = new u7.t0_2(controller, 1);
                batchComponent.w();
                controller.x = batchComponent;
                ka_2 eventComponent = new ka_2(controller);
                eventComponent.w();
                controller.e = eventComponent;
                controller.d = new u7.u0_2(controller);
                if (controller.I != controller.J) {
                    controller.d().f.c(controller.I, controller.J, "Not all upload components initialized");
                }
                // D is set only after all component fields above have been assigned.
                controller.D.set(true);
                controller.d().D.a("UploadController is now fully initialized");
                controller.e().t();
                // A positive size from the config resizes the owner's cache A; zero or a negative
                // size leaves the cache as it is.
                int maxSize = controller.g0().B(null, u7.d0_2.b1);
                if (maxSize > 0) {
                    f1_2 owner = controller.a;
                    b3.W(owner);
                    owner.t();
                    j.s_2 cache = owner.A;
                    if (maxSize <= 0) {
                        k.a_2.c("maxSize <= 0");
                        throw null;
                    }
                    // The new limit is written while holding the cache's lock c, and then
                    // f(maxSize) is called with it.
                    synchronized (cache.c) {
                        cache.a = maxSize;
                    }
                    cache.f(maxSize);
                }
                i9_2 database = controller.c;
                b3.W(database);
                database.H();
                i9_2 triggerStore = controller.c;
                b3.W(triggerStore);
                triggerStore.t();
                triggerStore.v();
                // Stale trigger URIs are purged only when i0() holds and the retention value is
                // non-zero, so zero disables the purge. A row is deleted when its timestamp
                // differs from now by more than the retention in either direction. For example,
                // with retention 1000, a row 1500 ms old is deleted and one 800 ms old is kept.
                if (triggerStore.i0()) {
                    u7.c0_2 retention = u7.d0_2.w0;
                    if (((Long) retention.a(null)).longValue() != 0L) {
                        SQLiteDatabase sqlDatabase = triggerStore.m0();
                        g1_2 app = (g1_2) triggerStore.a;
                        int deleted = sqlDatabase.delete("trigger_uris",
                                "abs(timestamp_millis - ?) > cast(? as integer)",
                                new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(retention.a(null))});
                        if (deleted > 0) {
                            u7.p0_2 log = app.f;
                            g1_2.m(log);
                            log.D.b(deleted, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // A first-open time of 0 means none is recorded yet, so the current time is stored
                // once; later runs see a non-zero value and skip this.
                if (controller.y.x.a() == 0L) {
                    x0_2 firstOpenTime = controller.y.x;
                    controller.c();
                    firstOpenTime.b(System.currentTimeMillis());
                }
                controller.O();
                return;
            }
            case 22: {
                n2_2 service = ((m2_2) ((q8.g_2) this.target).c).c;
                r9_2 worker = ((g1_2) service.a).w;
                g1_2.m(worker);
                // The l2_2 task is posted to the worker w instead of running on this thread.
                worker.D(new l2_2(service, 0));
                return;
            }
            case 21: {
                n2_2 service = ((m2_2) this.target).c;
                // The ComponentName is built from the owner's a field and the measurement service
                // class name, and is passed to F.
                service.F(new ComponentName(((g1_2) service.a).a, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            }
            case 20: {
                ((u7.u0_2) this.target).a.O();
                return;
            }
            case 19: {
                // G is raised to Integer.MAX_VALUE, and whether H is empty is passed with the
                // message to a8.b_2.t, both while holding the lock m.
                synchronized (((oc.o_2) this.target).m) {
                    oc.o_2 transport = (oc.o_2) this.target;
                    transport.G = Integer.MAX_VALUE;
                    a8.b_2.t("Pending streams detected during transport start. RPCs should not be started before transport is ready.",
                            transport.H.isEmpty());
                }
                oc.o_2 transport = (oc.o_2) this.target;
                // The transport's v task is handed to executor q only after m is released, so this
                // thread does not hold m while handing it over.
                transport.q.execute(transport.v);
                return;
            }
            case 18: {
                ScrollClamp clamp = (ScrollClamp) this.target;
                // Doubles the value read from the clamp, so 100 becomes 200; if doubling makes the
                // value smaller, as on overflow, Math.max keeps the old value.
                long current = clamp.packedOffset;
                long increased = Math.max(2L * current, current);
                nc.f_2 limit = (nc.f_2) clamp.owner;
                // The update and warning happen only if the shared counter b still equals the
                // value read from the clamp; if b has changed since, this run does nothing.
                if (limit.b.compareAndSet(current, increased)) {
                    nc.f_2.c.log(Level.WARNING, "Increased {0} to {1}", new Object[]{limit.a, Long.valueOf(increased)});
                }
                return;
            }
            case 17: {
                oc.c_2 writer = (oc.c_2) this.target;
                oc.o_2 transport = writer.d;
                // Flushes buffered bytes, then closes the sink, then closes the socket. Each step
                // has its own try, so an IOException from one is reported through transport.o()
                // and the remaining steps still run.
                try {
                    ye.b_2 sink = writer.y;
                    if (sink != null) {
                        ye.f_2 buffer = writer.b;
                        long size = buffer.b;
                        // An empty buffer is not written, so a sink with nothing pending is only
                        // closed.
                        if (size > 0L) {
                            sink.I(size, buffer);
                        }
                    }
                } catch (IOException iOException) {
                    transport.o(iOException);
                }
                try {
                    ye.b_2 sink = writer.y;
                    if (sink != null) {
                        sink.close();
                    }
                } catch (IOException iOException) {
                    transport.o(iOException);
                }
                try {
                    Socket socket = writer.z;
                    if (socket != null) {
                        socket.close();
                    }
                } catch (IOException iOException) {
                    transport.o(iOException);
                }
                return;
            }
            case 16: {
                ((w4_2) this.target).B();
                return;
            }
            case 15: {
                com.google.android.gms.common.api.internal.k0_2 task = (com.google.android.gms.common.api.internal.k0_2) this.target;
                i2_2 call = (i2_2) ((t1_2) task.d).c;
                s4_2 state = (s4_2) task.c;
                call.r(state);
                return;
            }
            case 14: {
                i2_2 call = (i2_2) this.target;
                // Skipped once z is set; kind 13 sets it.
                if (!call.z) {
                    call.u.a();
                }
                return;
            }
            case 13: {
                i2_2 call = ((g4_2) this.target).w;
                // z is set before listener.b is called, so a later kind-14 task on the same call
                // skips u.a().
                call.z = true;
                nc.w_2 listener = call.u;
                e1_2 closed = call.s;
                listener.b((n1_2) closed.b, (nc.v_2) closed.c, (y0_2) closed.d);
                return;
            }
            case 12: {
                w1_2 subchannel = ((r2_2) this.target).o;
                n1_2 status = s2_2.q0;
                // The q0 status is delivered by scheduling an r1_2 on the subchannel's executor m
                // rather than on this thread.
                subchannel.m.execute(new r1_2(subchannel, status, 0));
                return;
            }
            case 11: {
                s2_2 channel = ((k2) this.target).k;
                // x.d() always runs; G.B() runs only when H is set.
                channel.x.d();
                if (channel.H) {
                    channel.G.B();
                }
                return;
            }
            case 10: {
                w1_2 subchannel = (w1_2) ((b6.m_2) this.target).c;
                a3_2 transport = subchannel.t;
                // s and t are cleared before the old transport gets the address-change status
                // through e, so the subchannel no longer refers to it during that call.
                subchannel.s = null;
                subchannel.t = null;
                transport.e(n1_2.n.g("InternalSubchannel closed transport due to address change"));
                return;
            }
            case 9: {
                ((nc.p0_2) this.target).a.a();
                return;
            }
            case 8: {
                // Passes the value of P on the channel reached through h.b to a8.b_2.t with the
                // message; nothing is changed.
                a8.b_2.t("Channel must have been shut down", ((s2_2) ((nc.m0_2) this.target).h.b).P.get());
                return;
            }
            case 7: {
                nc.j0_2 listener = (nc.j0_2) this.target;
                // onReady is tried only while no failure status m is recorded. A throw is stored
                // as status m with its cause and logged through j, so later runs skip the call.
                if (listener.m == null) {
                    try {
                        listener.k.z();
                    } catch (Throwable throwable) {
                        listener.m = n1_2.f.f(throwable).g("Failed to call onReady.");
                        listener.j.a("Failed to call onReady.", throwable);
                    }
                }
                return;
            }
            case 6: {
                ((j4.z_2) this.target).y(true);
                return;
            }
            case 5: {
                j4.j_2 dialogFragment = (j4.j_2) this.target;
                dialogFragment.j0.onDismiss(dialogFragment.r0);
                return;
            }
            case 4: {
                i2.u_2 view = (i2.u_2) this.target;
                // Removes other queued posts of this same runnable from the view, so the replay is
                // not repeated.
                view.removeCallbacks(this);
                MotionEvent event = view.L0;
                if (event != null) {
                    int actionMasked = event.getActionMasked();
                    // Up and hover-exit events are not replayed.
                    if (actionMasked != 10 && actionMasked != 1) {
                        // Hover-enter (9) and hover-move (7) replay as hover-move (7); every other
                        // remaining action replays as move (2). The stored event L0 and M0 are
                        // passed to I.
                        int action = actionMasked != 7 && actionMasked != 9 ? 2 : 7;
                        view.I(event, action, view.M0, false);
                    }
                }
                return;
            }
            case 3: {
                // An x6.b_2 built from code 4 with no further data is passed to e on the client's
                // j.
                x6.b_2 result = new x6.b_2(4, null, null);
                ((com.google.android.gms.common.api.internal.a0_2) this.target).j.e(result);
                return;
            }
            case 2: {
                com.google.android.gms.common.api.internal.q_2 manager = (com.google.android.gms.common.api.internal.q_2) ((ka.c_2) this.target).b;
                String name = manager.b.getClass().getName();
                com.google.android.gms.common.api.c_2 client = manager.b;
                // The message begins with the client's class name, so a client of class Foo gives
                // "Foo disconnecting because it was signed out."
                String message = name.concat(" disconnecting because it was signed out.");
                ((y6.e_2) client).f(message);
                return;
            }
            case 1: {
                ((com.google.android.gms.common.api.internal.q_2) this.target).d();
                return;
            }
            case 0:
        }
        // Kind 0 falls out of the switch to here; close is called only while isOpen() is true.
        ManagedStream stream = (ManagedStream) this.target;
        if (stream.isOpen()) {
            stream.close(StreamState.Initial, n1_2.e);
        }
    }
}
