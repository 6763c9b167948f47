/*
 * Stand-in for WireFormat.FieldType under its shrunk name v1_2 (protobuf-javalite is served, not
 * under this name): holds the real field type.
 */
package com.google.protobuf;

public class v1_2 {
    final WireFormat.FieldType type;

    v1_2(WireFormat.FieldType type) {
        this.type = type;
    }
}
