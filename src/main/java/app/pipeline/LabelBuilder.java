/*
 * Builder for Label messages: setName first copies the shared instance on write, then stores the
 * name through Label's static setter.
 */
package app.pipeline;

public final class LabelBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder {

  public final void setName(
      String value) {
    copyOnWrite();
    Label.setName(
        (Label) instance,
        value);
  }

  public LabelBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }
}
