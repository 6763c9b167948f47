/*
 * Supplies one value per kind when invoked, acting as a lazy or default-value provider. Each
 * branch either builds a fresh object, returns a shared static, looks up an SQLiteDatabase method
 * by reflection, or throws for a value that must be supplied elsewhere. Several branches only read
 * a static field, so its class initializes, and then return null or another static. The kind fixed
 * at construction picks the branch on every call, so repeated invokes on one instance always take
 * the same path, fresh or shared.
 */
package app.audio;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import app.coroutine.x_2;

import kotlin.Unit;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.UUID;

import app.session.b0_2;

import o.f0_2;
import o.l1_2;
import o.w1_2;
import o.y0_2;

import app.motion.i0_2;

import o1.q0_2;
import o1.z_2;

import okhttp3.OkHttpClient;

import r0.l2_2;
import r0.s_2;

import kotlin.jvm.functions.Function0;

public final class ProviderFactory implements Function0 {
    /**
     * Selects the branch of invoke; any value outside 0 to 28 falls through to the default branch.
     */
    public final int kind;

    public ProviderFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        boolean found = false;
        Method method = null;
        switch (this.kind) {
            case 0:
                return new SyncCache();
            case 1: {
                long value = z_2.c(1308617531);
                return new q0_2(value);
            }
            case 2: {
                // The static field is read only for its side effect; the value is unused.
                l2_2 ignored = x_2.a;
                return null;
            }
            case 3:
                return new e3.j_2(0L);
            case 4:
                return new e3.j_2(0L);
            case 5:
                return new OkHttpClient();
            case 6:
                return UUID.randomUUID().toString();
            case 7:
                return Unit.INSTANCE;
            case 8: {
                s_2 ignored = c.h_2.a;
                return null;
            }
            case 9: {
                s_2 ignored = c.i_2.a;
                return null;
            }
            case 10: {
                l2_2 ignored = c1.b_2.a;
                return c1.a_2.a;
            }
            case 11:
                return new e1.e_2(new LinkedHashMap());
            case 12: {
                l2_2 ignored = e1.h_2.a;
                return null;
            }
            case 13: {
                xd.a_2 ignored = xd.d_2.a;
                // nextInt(2147418112) yields 0 to 2147418111, and adding 65536 shifts that to
                // 65536 to 2147483647, so the result is never below 65536 and the addition never
                // overflows.
                return xd.d_2.a.a().nextInt(2147418112) + 65536;
            }
            case 14: {
                l2_2 ignored = g1.f_2.a;
                return null;
            }
            case 15: {
                l2_2 ignored = g1.h_2.a;
                return null;
            }
            case 16:
                // Default for a value that must be provided higher up; reaching this branch means
                // none was, and the message names which one.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 17: {
                s_2 ignored = i0.g_2.a;
                return null;
            }
            case 18:
                try {
                    // A null parameter-type array selects the no-argument overload, and
                    // setAccessible lets a non-public method be called; any failure returns null.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable e) {
                    return method;
                }
            case 19:
                try {
                    // Uses the Method held by k5.b_2.d only to reach its return type. It then
                    // looks up beginTransaction with an (int, SQLiteTransactionListener, int,
                    // CancellationSignal) signature on that type. A null lookup, a null return
                    // type or any throw yields null.
                    Method lookup = (Method) ((kotlin.Lazy) k5.b_2.d).getValue();
                    if (lookup != null) {
                        Class returnType = lookup.getReturnType();
                        if (returnType != null) {
                            method = returnType.getDeclaredMethod("beginTransaction", new Class[]{Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class});
                        }
                    }
                    return method;
                } catch (Throwable e) {
                    return method;
                }
            case 20: {
                kotlinx.coroutines.CoroutineDispatcher ignored = ee.q0_2.a;
                return le.d_2.c;
            }
            case 21: {
                s_2 ignored = m0.q0_2.a;
                return null;
            }
            case 22:
                return m0.l_2.a;
            case 23: {
                te.p_2 ignored = te.p_2.a;
                b0_2 instance = b0_2.a;
                return new te.h_2(instance);
            }
            case 24:
                try {
                    // True only when j8.g_2.d() returns a non-empty collection; an Exception from
                    // it leaves false.
                    found = !j8.g_2.d().isEmpty();
                } catch (Exception e) {
                }
                return found;
            case 25:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 26: {
                s_2 ignored = y0_2.a;
                return f0_2.a;
            }
            case 27:
                return new l1_2();
            case 28:
                return new w1_2(0);
            default: {
                float ignored = o0.j_2.a;
                return i0_2.a;
            }
        }
    }

    public ProviderFactory(Object owner, int i) {
        this.kind = i;
    }
}
