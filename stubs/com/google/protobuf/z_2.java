/*
 * Stand-in for GeneratedMessageLite.Builder under its shrunk name z_2 (protobuf-javalite is served,
 * not under this name): hands on to the real Builder. Shrunk code calls d() (copyOnWrite), reads
 * the message being built as the field b (instance, as of the last d()) and builds with b().
 */
package com.google.protobuf;

public class z_2 extends GeneratedMessageLite.Builder<b0_2, z_2> {
    public b0_2 b;

    public z_2(b0_2 defaultInstance) {
        super(defaultInstance);
        b = instance;
    }

    /** copyOnWrite */
    public final void d() {
        copyOnWrite();
        b = instance;
    }

    /** build */
    public final b0_2 b() {
        return build();
    }

    /**
     * Marks a plain stand-in message (one without message info) immutable, as a builder's default
     * instance must be; same runtime package as GeneratedMessageLite, so its own markImmutable.
     */
    public static <T extends b0_2> T immutable(T message) {
        message.markImmutable();
        return message;
    }
}
