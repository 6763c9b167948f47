/*
 * Describes one object inside a table: its type name is written at construction, slot values and a
 * struct are set while it is open, and writeVtable emits all of them and returns the resulting
 * offset. writeStruct must run before writeVtable, since only then is structOffset nonzero and
 * referenced; TableBuilder calls writeVtable once, when it closes the object.
 */
package flatbuffers;

import structs.TableSupport;

import xc.b_2;

public final class ObjectBuilder extends BuilderObject {

    public final int nameOffset;
    public final int flags;
    public int structOffset;
    public final int typeOffset;
    public final int valueOffset;
    public int intSlot;
    public int intSlot2;
    public int alignment;
    public long longSlot;
    public long longSlot2;

    public ObjectBuilder(b_2 builder, String typeName, int isRandomAccess) {
        super(builder);
        // The type name string is written here, before any table begins, so writeVtable only has
        // to refer to its offset.
        this.nameOffset = builder.f(typeName);
        this.valueOffset = 0;
        this.typeOffset = 0;
        this.flags = isRandomAccess;
    }

    public final int writeVtable(b_2 builder) {
        builder.m(12);
        builder.c(1, nameOffset);
        if (valueOffset != 0) builder.c(5, valueOffset);
        if (typeOffset != 0) builder.c(6, typeOffset);
        // The flags value is written when builder.l is true or flags is nonzero; otherwise flags 0
        // is left out entirely.
        int forceDefaults = builder.l ? 1 : 0;
        short flagsValue = (short) flags;
        if (forceDefaults != 0 || flagsValue != 0) {
            builder.d(flagsValue);
            builder.l(2);
        }
        // A zero intSlot or intSlot2 counts as unset and is not written.
        if (intSlot != 0) {
            builder.e(0, TableSupport.m(builder, intSlot, longSlot));
        }
        if (intSlot2 != 0) {
            builder.e(4, TableSupport.m(builder, intSlot2, longSlot2));
        }
        if (structOffset != 0) builder.c(9, structOffset);
        if (alignment != 0) builder.a(3, alignment);
        return builder.g();
    }

    public final void setIntSlot(int value, long typeHash) {
        ensureNotFinished();
        intSlot = value;
        longSlot = typeHash;
    }

    public final void setAlignment(int value) {
        ensureNotFinished();
        alignment = value;
    }

    /**
     * Writes a separate small table with the constant 768 and flags 2, which is nonzero so it is
     * always written, and keeps its offset for writeVtable; a second call replaces structOffset.
     */
    public final void writeStruct() {
        ensureNotFinished();
        builder.m(7);
        builder.a(0, 768);
        int forceDefaults = builder.l ? 1 : 0;
        short structFlags = (short) 2;
        if (forceDefaults != 0 || structFlags != 0) {
            builder.d(structFlags);
            builder.l(4);
        }
        structOffset = builder.g();
    }
}
