/*
 * Builder for operator messages; it only hands the default instance to the protobuf lite base.
 */
package app.pipeline;

public final class OperatorBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder {

  public OperatorBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }
}
