/*
 * A final builder class that hands a message's default instance to its superclass.
 */
package app.pipeline;

public final class BaseMessageBuilder extends
        com.google.protobuf.z_2 {
    public BaseMessageBuilder(com.google.protobuf.b0_2 defaultInstance) {
        super(defaultInstance);
    }
}
