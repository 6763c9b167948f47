/*
 * Stand-in for InvalidProtocolBufferException under its shrunk name l0_2 (protobuf-javalite is
 * served, not under this name): the real exception.
 */
package com.google.protobuf;

public class l0_2 extends InvalidProtocolBufferException {
    public l0_2(String description) {
        super(description);
    }
}
