/*
 * Stand-in for the field type constants under their shrunk holder z1_2 (protobuf-javalite is served,
 * not under this name): the real WireFormat.FieldType values, as v1_2.
 */
package com.google.protobuf;

public final class z1_2 {
    public static final v1_2 STRING = new v1_2(WireFormat.FieldType.STRING);
    public static final v1_2 MESSAGE = new v1_2(WireFormat.FieldType.MESSAGE);

    private z1_2() {}
}
