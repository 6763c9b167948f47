/*
 * Stand-in for GeneratedMessageLite.Builder under its shrunk name z_2 (protobuf-javalite is served,
 * not under this name): hands on to the real Builder.
 */
package com.google.protobuf;

public class z_2 extends GeneratedMessageLite.Builder<b0_2, z_2> {
    public z_2(b0_2 defaultInstance) {
        super(defaultInstance);
    }
}
