/*
 * Stand-in for protobuf-javalite's outlined throw (shrunk name i0_2) that generated enums call when
 * asked for the number of UNRECOGNIZED: protobuf is served, this helper is not under this name.
 */
package com.google.protobuf;

public final class i0_2 {
    /** Internal.EMPTY_BYTE_ARRAY (app.dispatch2.TaggedAdapter). */
    public static final byte[] a = Internal.EMPTY_BYTE_ARRAY;

    private i0_2() {}

    public static void c() {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
