/*
 * Stand-in for RawMessageInfo under its shrunk name a1_2 (protobuf-javalite is served, not under
 * this name; the real class is package-private): holds the real RawMessageInfo, which b0_2 hands on.
 */
package com.google.protobuf;

public final class a1_2 {
    final Object info;

    public a1_2(MessageLite defaultInstance, String info, Object[] objects) {
        this.info = new RawMessageInfo(defaultInstance, info, objects);
    }
}
