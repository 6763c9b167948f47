/*
 * Builder for value messages; it only hands the default instance to the protobuf lite base.
 */
package app.pipeline;

public final class ValueBuilder2 extends
    com.google.protobuf.GeneratedMessageLite.Builder {

  public ValueBuilder2(com.google.protobuf.GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }
}
