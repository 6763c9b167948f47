/*
 * Default-value factories selected by kind and used as no-argument callbacks. Most kinds build a
 * fresh object on every call, so two calls never return the same UUID, SheetClock, SheetContext or
 * OkHttpClient instance. Kinds 16 and 17 throw instead of returning. Kinds outside 0 to 28 fall to
 * the default branch and get a new a6.g_2(0).
 */
package app.motion;

import app.gemini.HttpClientHolder;
import app.setup.SetupPage;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;

public final class SheetDefaultProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public SheetDefaultProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return EmbeddedDocument.create(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 65535);
            case 1:
                // The unused field reads below make sure the owning classes are initialized.
                r0.l2_2 providableState = EmbeddedDocument.localDocumentMode;
                return true;
            case 2:
                f2.k_2 providableCompositionLocalOf = SheetFlags.LocalSheetEnabled;
                return true;
            case 3:
                // Kinds 3 and 9 differ only in the value given to e3.f_2, 48 and 0.
                return new e3.f_2(48);
            case 4:
                r0.l2_2 providableState2 = SheetValuesHolder.value;
                return false;
            case 5:
                return EmptyDefaults.INSTANCE;
            case 6:
                // A new random UUID is produced on each call.
                return UUID.randomUUID();
            case 7:
                return new SheetClock();
            case 8:
                return new SheetStyle(SheetDefaults.peekHeight, SheetDefaults.maxWidth, SheetDefaults.shape, SheetDefaults.elevation, SheetDefaults.scrimColor);
            case 9:
                return new e3.f_2(0);
            case 10:
                return q0.j0_2.a;
            case 11:
                return new SheetContext();
            case 12:
                // Takes a builder from the client held by HttpClientHolder, applies a 30-second
                // setting, and builds a new OkHttpClient from it.
                OkHttpClient.Builder builder = HttpClientHolder.getHttpClient().newBuilder();
                builder.callTimeout(30L, TimeUnit.SECONDS);
                return new OkHttpClient(builder);
            case 13:
                float minSwipe = q.u0_2.a;
                return true;
            case 14:
                r0.s_2 providedValue = q4.a_2.a;
                return null;
            case 15:
                try {
                    // True only when j8.g_2.d() returns a non-empty result; any Exception from
                    // that call gives false rather than propagating.
                    return !j8.g_2.d().isEmpty();
                } catch (Exception e) {
                    return false;
                }
            case 16:
                // Kind 16 always ends in an a8.b0_2 exception after r0.k_2.b receives the message.
                r0.k_2.b("Unexpected call to default provider");
                throw new a8.b0_2(4);
            case 17:
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 18:
                return r0.p_2.u("");
            case 19:
                return r0.p_2.u("");
            case 20:
                return r0.p_2.u(null);
            case 21:
                return r0.p_2.u(Boolean.FALSE);
            case 22:
                return r0.p_2.u(Boolean.FALSE);
            case 23:
                // Kinds 23 and 24 both build r0.b1_2(-1), while kinds 27 and 28 use 1 and 0.
                return new r0.b1_2(-1);
            case 24:
                return new r0.b1_2(-1);
            case 25:
                return r0.p_2.u(SetupPage.HOME);
            case 26:
                return r0.p_2.u(Boolean.FALSE);
            case 27:
                return new r0.b1_2(1);
            case 28:
                return new r0.b1_2(0);
            default:
                return new a6.g_2(0);
        }
    }

    /**
     * The owner argument is not kept; only kind affects invoke.
     */
    public SheetDefaultProvider(Object owner, int kind) {
        this.kind = kind;
    }
}
