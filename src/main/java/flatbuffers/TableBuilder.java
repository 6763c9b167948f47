/*
 * Collects the objects of one named table, closing each object into a vtable offset before the
 * next begins, then writes the table with its name, offset vectors and optional slots 0 and 3. The
 * finished table's offset is appended to the owner's vectors list, which is how BufferBuilder
 * learns of it. Calls go setters and startObject first, finish last; after finish every setter,
 * startObject and a second finish throw IllegalStateException.
 */
package flatbuffers;

import java.util.ArrayList;

import structs.TableSupport;

import xc.b_2;

/**
 * Builds a FlatBuffers table and adds its offset to the owning buffer builder.
 */
public final class TableBuilder extends BuilderObject {
    // Owning buffer builder.
    public final BufferBuilder owner;
    /**
     * Only one object is open at a time; it is closed and recorded when the next one starts or
     * when the table finishes.
     */
    public ObjectBuilder currentObject;
    public final ArrayList vtableOffsets = new ArrayList();
    public final ArrayList vectorOffsets = new ArrayList();
    public final String name;
    /**
     * setSlot0 and setSlot3 always set both halves of a pair together; finish writes a slot only
     * when its Integer is set.
     */
    public Long slot0Long;
    public Integer slot0Int;
    public Long slot3Long;
    public Integer slot3Int;

    public TableBuilder(BufferBuilder owner, b_2 builder, String name) {
        super(builder);
        this.owner = owner;
        this.name = name;
    }

    public final void finish() {
        ensureNotFinished();
        ObjectBuilder obj = currentObject;
        if (obj != null) {
            obj.ensureNotFinished();
            obj.finished = true;
            // The open object is closed first because FlatBuffers forbids nested object
            // serialization, and its offset must be in vtableOffsets before that list becomes a
            // vector.
            Integer vtableOff = obj.writeVtable(obj.builder);
            vtableOffsets.add(vtableOff);
            currentObject = null;
        }
        ArrayList senders = owner.vectors;
        ensureNotFinished();
        finished = true;
        // The name and both vectors are written before builder.m, since strings and vectors cannot
        // be created while a table is being built.
        int nameOff = builder.f(name);
        int vtablesVecOff = owner.createIntVector(vtableOffsets);
        // An empty vectorOffsets list writes no vector and leaves index 4 out, while vtableOffsets
        // is written even when empty.
        int vectorsOff = vectorOffsets.isEmpty() ? 0 : owner.createIntVector(vectorOffsets);
        builder.m(8);
        builder.c(1, nameOff);
        builder.c(2, vtablesVecOff);
        if (vectorsOff != 0) builder.c(4, vectorsOff);
        Integer si = slot0Int;
        if (si != null) {
            Long sl = slot0Long;
            if (sl != null) {
                builder.e(0, TableSupport.m(builder, si, sl));
            }
        }
        Integer si3 = slot3Int;
        if (si3 != null) {
            builder.e(3, TableSupport.m(builder, si3, slot3Long));
        }
        // The value of builder.g() is recorded in the owner's vectors list, so the owner sees this
        // table only after finish.
        senders.add(Integer.valueOf(builder.g()));
    }

    public final void setSlot0(int value, long typeHash) {
        ensureNotFinished();
        slot0Int = value;
        slot0Long = typeHash;
    }

    public final void setSlot3(int value, long typeHash) {
        ensureNotFinished();
        slot3Int = value;
        slot3Long = typeHash;
    }

    /**
     * fieldOffset is passed as the ObjectBuilder's isRandomAccess argument and ends up in its
     * flags.
     */
    public final ObjectBuilder startObject(int fieldOffset, String typeName) {
        ensureNotFinished();
        ObjectBuilder cur = currentObject;
        if (cur != null) {
            cur.ensureNotFinished();
            cur.finished = true;
            Integer vtableOff = cur.writeVtable(cur.builder);
            vtableOffsets.add(vtableOff);
            currentObject = null;
        }
        ObjectBuilder newObj = new ObjectBuilder(builder, typeName, fieldOffset);
        currentObject = newObj;
        return newObj;
    }
}
