/*
 * A final builder class that passes the message default instance to its superclass.
 */
package app.pipeline;

public final class DocumentRemoveBuilder extends
        com.google.protobuf.z_2 {
    public DocumentRemoveBuilder(com.google.protobuf.b0_2 defaultInstance) {
        super(defaultInstance);
    }
}
