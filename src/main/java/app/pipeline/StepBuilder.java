/*
 * Builder for step messages; it only hands the default instance to the protobuf lite base.
 */
package app.pipeline;

public final class StepBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder {

  public StepBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }
}
