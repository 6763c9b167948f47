/*
 * Stand-in for MapEntryLite under its shrunk name q0_2 (protobuf-javalite is served, not under this
 * name): the default entry of a map<string, ...> field, handed on to the real MapEntryLite.
 */
package com.google.protobuf;

public final class q0_2 {
    final MapEntryLite<String, Object> entry;

    public q0_2(v1_2 keyType, v1_2 valueType, Object defaultValue) {
        entry = MapEntryLite.newDefaultInstance(keyType.type, "", valueType.type, defaultValue);
    }
}
