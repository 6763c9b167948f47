/*
 * A final builder class that passes the given default instance to its superclass.
 */
package app.pipeline;

public final class ThirdMessageBuilder extends
        com.google.protobuf.z_2 {
    public ThirdMessageBuilder(com.google.protobuf.b0_2 defaultInstance) {
        super(defaultInstance);
    }
}
