/*
 * Builder for ServerValue messages; it only hands the default instance to the protobuf lite base.
 */
package app.pipeline;

public final class ServerValueBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder {

  public ServerValueBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }
}
