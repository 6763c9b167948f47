/*
 * Stand-in for the shrunk generic message builder d_2 (protobuf-javalite is served, not under this
 * name) that a message hands out for NEW_BUILDER: the real Builder through z_2.
 */
package com.google.protobuf;

public final class d_2 extends z_2 {
    public d_2(b0_2 defaultInstance) {
        super(defaultInstance);
    }
}
