/*
 * Handles one value per call, chosen by kind. It either turns a database row into an index
 * definition registered with an index manager, or wraps a received event in a delivery task and
 * queues it.
 */
package app.core2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;

public final class CursorConsumer implements ba.l_2 {

    // Selects which task accept() performs.
    public final int kind;
    public final Object owner;
    public final Object extra;

    public CursorConsumer(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            default: {
                u9.r_2 indexManager = (u9.r_2) this.owner;
                HashMap offsets = (HashMap) this.extra;
                Cursor cursor = (Cursor) value;
                try {
                    // Row columns are read by position: 0 is the id, 1 is the collection group,
                    // and 2 is the encoded segment blob.
                    int indexId = cursor.getInt(0);
                    String collectionGroup = cursor.getString(1);
                    ra.c_2 encodedSegments = ra.c_2.t(cursor.getBlob(2));
                    ArrayList segments = u9.e_2.c(encodedSegments);
                    // Indexes with no entry in offsets get the default state v9.a_2.e.
                    v9.c_2 indexState = offsets.containsKey(Integer.valueOf(indexId))
                            ? (v9.c_2) offsets.get(Integer.valueOf(indexId))
                            : v9.a_2.e;
                    indexManager.h(new v9.a_2(indexId, collectionGroup, segments, indexState));
                    return;
                } catch (com.google.protobuf.l0_2 decodeException) {
                    // A blob that fails to decode is reported through wd.a_2.w instead of being
                    // registered.
                    wd.a_2.w("Failed to decode index: " + decodeException);
                    throw null;
                }
            }
            case 0:
        }
        EventReceiver receiver = (EventReceiver) this.owner;
        ba.g_2 queue = (ba.g_2) this.extra;
        ReceivedEvent event = (ReceivedEvent) value;
        // The event is not handled here; a kind-2 DeliveryRunnable for the receiver is passed to
        // queue.b.
        queue.b(new DeliveryRunnable(2, receiver, event));
    }
}
