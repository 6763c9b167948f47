/*
 * Stand-in for protobuf's Timestamp message under its shrunk name j1_2 (protobuf-javalite is served,
 * but its Timestamp is final and can't be named j1_2): u() gives the default (unset) timestamp.
 */
package com.google.protobuf;

public final class j1_2 {
    private static final j1_2 DEFAULT_INSTANCE = new j1_2();

    private j1_2() {}

    public static j1_2 u() {
        return DEFAULT_INSTANCE;
    }
}
