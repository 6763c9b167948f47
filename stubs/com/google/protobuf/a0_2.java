/*
 * Stand-in for GeneratedMessageLite.DefaultInstanceBasedParser under its shrunk name a0_2
 * (protobuf-javalite is served, not under this name): the real parser.
 */
package com.google.protobuf;

public final class a0_2 extends GeneratedMessageLite.DefaultInstanceBasedParser<b0_2> implements w0_2 {
    public a0_2(b0_2 defaultInstance) {
        super(defaultInstance);
    }
}
