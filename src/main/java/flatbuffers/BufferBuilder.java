/*
 * Owns the b_2 used by every table and object builder and gathers finished table offsets in
 * vectors. createIntVector copies a list of Integer offsets into an array and writes it as a
 * FlatBuffers vector of relative offsets.
 */
package flatbuffers;

import java.util.ArrayList;
import java.util.List;

import xc.b_2;

/**
 * Holds the FlatBuffers builder and collects the offsets of finished tables.
 */
public final class BufferBuilder {
    public final b_2 builder = new b_2();
    public final ArrayList vectors = new ArrayList();
    public final long minAlignment;
    public Long defaultLong0;
    public Integer defaultInt0;
    public Long defaultLong1;
    public Integer defaultInt1;
    public Long defaultLong2;
    public Integer defaultInt2;

    public BufferBuilder() {
        this.minAlignment = 1L;
    }

    // Writes the given offsets as a vector of offsets and returns the vector's offset.
    public final int createIntVector(List list) {
        // The list is copied first; a null element throws NullPointerException on unboxing.
        int count = list.size();
        int[] arr = new int[count];
        for (int i = 0; i < list.size(); i++) {
            arr[i] = ((Integer) list.get(i)).intValue();
        }
        b_2 b = this.builder;
        // b.f is true while a vector is being written, so starting one inside another fails; it is
        // set before the entries and cleared after them.
        if (b.f) {
            throw new AssertionError("FlatBuffers: object serialization must not be nested.");
        }
        if (b.f) {
            throw new AssertionError("FlatBuffers: object serialization must not be nested.");
        }
        b.k = count;
        int byteSize = count * 4;
        // b.i gets 4 and count * 4, so three offsets give 12.
        b.i(4, byteSize);
        b.i(4, byteSize);
        b.f = true;
        int index = count - 1;
        // Entries go last to first because FlatBuffers grows the buffer downward; each stored
        // value is b.h() - offset + 4, so with b.h() at 40 and offset 12 the entry holds 32.
        for (int i = index; i >= 0; i--) {
            int offset = arr[i];
            b.i(4, 0);
            b.j(b.h() - offset + 4);
        }
        if (!b.f) {
            throw new AssertionError("FlatBuffers: endVector called without startVector");
        }
        b.f = false;
        // The count is written after the entries, which puts it ahead of them in the final buffer,
        // and b.h() then gives the vector's offset.
        b.j(b.k);
        return b.h();
    }
}
