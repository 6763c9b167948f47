/*
 * Delivers a deferred callback result chosen by kind. It may forward a code and payload, complete
 * an activity-result request from an IntentSender failure or a returned value, or pass a received
 * message to its stream. All state is fixed at construction, and run() only reads it.
 */
package app.core2;

import android.content.Intent;
import android.content.IntentSender;

public final class CallbackRunnable implements Runnable {

    // Selects which task run() performs.
    public final int kind;
    public final Object source;
    public final int requestCode;
    public final Object payload;

    public CallbackRunnable(Object source, int requestCode, int kind, Object payload) {
        this.kind = kind;
        this.source = source;
        this.requestCode = requestCode;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                ((x4.b_2) ((ve.h_2) this.source).d).e(this.requestCode, this.payload);
                return;
            }
            case 2: {
                b.j_2 registry = (b.j_2) this.source;
                IntentSender.SendIntentException exception = (IntentSender.SendIntentException) this.payload;
                // The send failure is wrapped in an intent under the sender-request action and
                // delivered with result code 0 for the same request code.
                Intent intent = new Intent()
                        .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception);
                registry.a(this.requestCode, 0, intent);
                return;
            }
            case 1: {
                b.j_2 registry = (b.j_2) this.source;
                Object result = ((g.a_2) this.payload).a;
                String key = (String) registry.a.get(this.requestCode);
                if (key == null) {
                    return;
                }
                f.c_2 entry = (f.c_2) registry.e.get(key);
                // With no callback registered, the result is stored in f under the key and any g_3
                // entry is dropped. With a callback, the result is delivered only if the key can
                // still be removed from d, so it is delivered at most once.
                if ((entry != null ? entry.a : null) == null) {
                    registry.g_3.remove(key);
                    registry.f.put(key, result);
                    return;
                }
                f.b_2 callback = entry.a;
                if (!registry.d.remove(key)) return;
                callback.c(result);
                return;
            }
            case 0:
        }
        Object[] args = new Object[3];
        ManagedStream stream = (ManagedStream) ((CallState) this.source).holder;
        String simpleName = stream.getClass().getSimpleName();
        args[0] = System.identityHashCode(stream);
        int count = this.requestCode;
        args[1] = count;
        Object message = this.payload;
        args[2] = message;
        a.a_2.q(1, simpleName, "(%x) Stream received (%s): %s", args);
        // Here requestCode holds the message count, so message 1 goes to onFirst and later ones go
        // to onNext.
        if (count == 1) {
            stream.onFirst(message);
            return;
        }
        stream.onNext(message);
    }
}
