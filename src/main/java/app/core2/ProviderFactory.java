/*
 * One class serves many unrelated callback roles, and the kind passed to the constructor picks the
 * behaviour inside the methods that switch on it. Methods that ignore kind behave the same for
 * every instance. The provider lists built in get are read-only and leave out any class that fails
 * to load, logging it instead. The Task continuation turns every failure into a q9.s_2, and d
 * builds registrar objects, caching one shared ka.c_2.
 */
package app.core2;

import a9.v2_2;

import android.app.ApplicationExitInfo;
import android.view.contentcapture.ContentCaptureSession;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import app.dispatch3.h1_2;
import app.dispatch3.o1_2;
import app.dispatch3.q1_2;

import nc.v3;
import nc.w0_2;

import r0.a2_2;

public final class ProviderFactory implements OnSuccessListener, Continuation, e6.e_2, r8.d_2, a2_2, e6.g_2, a8.u_2, m.w_2, m0.b0_2 {
    /**
     * Picks the branch in a, get and d. Values not matched there fall to each method's default
     * branch.
     */
    public final int kind;

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    public static ApplicationExitInfo asApplicationExitInfo(final Object o) {
        return (ApplicationExitInfo) o;
    }

    public static ContentCaptureSession asContentCaptureSession(final Object o) {
        return (ContentCaptureSession) o;
    }

    @Override
    public final m0.y_2 a(final ac.q_2 source) {
        switch (this.kind) {
            // Builds the result from the source's protobuf value by reading its fields b and c
            // through its b method. The result is marked crossed when the source reports
            // m0.k_2.CROSSED.
            case 27: {
                final androidx.datastore.preferences.protobuf.k_2 value = (androidx.datastore.preferences.protobuf.k_2) source.d;
                return new m0.y_2(value.b(value.b), value.b(value.c), source.h() == m0.k_2.CROSSED);
            }
            case 28: {
                return j8.b_2.d(source, m0.a0_2.c);
            }
            default: {
                return j8.b_2.d(source, m0.a0_2.b);
            }
        }
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            // Kind 24 gathers load balancer provider classes, and every other kind gathers name
            // resolver provider classes.
            case 24: {
                final Logger logger = lc.p0_2.c;
                final ArrayList<Class<?>> loadBalancers = new ArrayList<Class<?>>();
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    // Reading a static field loads and initializes the provider class.
                    boolean initialized = v3.k;
                    loadBalancers.add(v3.class);
                }
                catch (ClassNotFoundException ex) {
                    // A missing pick-first provider is logged at WARNING and a missing round-robin
                    // one only at FINE. Both are skipped, and the list is still returned.
                    logger.log(Level.WARNING, "Unable to find pick-first LoadBalancer", ex);
                }
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    int initialized = uc.d0_2.k;
                    loadBalancers.add(uc.d0_2.class);
                }
                catch (ClassNotFoundException ex2) {
                    logger.log(Level.FINE, "Unable to find round-robin LoadBalancer", ex2);
                }
                return Collections.unmodifiableList(loadBalancers);
            }
            default: {
                final Logger logger2 = h1_2.d;
                final ArrayList<Class<?>> list = new ArrayList<Class<?>>();
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    // Reading a static field loads and initializes the provider class.
                    boolean initialized = w0_2.a;
                    list.add(w0_2.class);
                }
                catch (ClassNotFoundException ex3) {
                    logger2.log(Level.FINE, "Unable to find DNS NameResolver", ex3);
                }
                try {
                    // Loads the class by name, so it is listed only when present at runtime. If it
                    // is absent, the list holds only what loaded before this step and may be
                    // empty.
                    list.add(Class.forName("io.grpc.binder.internal.IntentNameResolverProvider"));
                }
                catch (ClassNotFoundException ex4) {
                    logger2.log(Level.FINE, "Unable to find IntentNameResolverProvider", ex4);
                }
                return Collections.unmodifiableList(list);
            }
        }
    }

    @Override
    public final void onSuccess(final Object o) {
        ((lc.d_2) o).b();
    }

    @Override
    public final Object then(final Task task) throws Exception {
        // A successful task returns its result unchanged. For a failure, an o1_2 or q1_2 exception
        // is first replaced by ba.w_2.e applied to its a field.
        if (task.isSuccessful()) {
            return (Void) task.getResult();
        }
        Exception ex = task.getException();
        if (ex instanceof o1_2) {
            ex = ba.w_2.e(((o1_2) ex).a);
        }
        else if (ex instanceof q1_2) {
            ex = ba.w_2.e(((q1_2) ex).a);
        }
        if (ex instanceof q9.s_2) {
            throw ex;
        }
        // Any other exception becomes a q9.s_2 with code UNKNOWN that keeps the original message
        // and cause, so callers only ever see q9.s_2 failures.
        throw new q9.s_2(ex.getMessage(), q9.r_2.UNKNOWN, ex);
    }

    @Override
    public final Object apply(final Object o) {
        final v2_2 report = (v2_2) o;
        // Turns the report into a String with b9.a_2.a and returns its UTF-8 bytes.
        return b9.a_2.a.g(report).getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public final boolean b() {
        return false;
    }

    @Override
    public final float c(final float n) {
        return n;
    }

    @Override
    public final Object d(final CryptoParamsBuilder cryptoParamsBuilder) {
        switch (this.kind) {
            // Kinds 21, 20, 19 and 10 delegate to registrar factory methods. Any other kind builds
            // ka.b_2 from the set of ka.a_2 components and the shared ka.c_2.
            case 21: {
                return TransportRegistrar.a(cryptoParamsBuilder);
            }
            case 20: {
                return TransportRegistrar.b(cryptoParamsBuilder);
            }
            case 19: {
                return TransportRegistrar.c(cryptoParamsBuilder);
            }
            case 10: {
                return FirebaseInstallationsRegistrar.a(cryptoParamsBuilder);
            }
            default: {
                final Set versions = cryptoParamsBuilder.setOf(r8.q_2.a(ka.a_2.class));
                ka.c_2 registrar = ka.c_2.c;
                // Creates the shared ka.c_2 on first use. The second check under the class lock
                // makes a thread that waited for the lock reuse the instance another thread just
                // stored, instead of replacing it.
                if (registrar == null) {
                    synchronized (ka.c_2.class) {
                        registrar = ka.c_2.c;
                        if (registrar == null) {
                            registrar = new ka.c_2(0);
                            ka.c_2.c = registrar;
                        }
                    }
                }
                return new ka.b_2(versions, registrar);
            }
        }
    }

    @Override
    public final void e(final Exception ex) {
    }
}
