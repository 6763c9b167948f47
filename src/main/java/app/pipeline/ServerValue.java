/*
 * Protobuf enum of server-supplied values; getNumber returns each constant's wire value, except
 * UNRECOGNIZED, which has none and throws.
 */
package app.pipeline;

public enum ServerValue
implements com.google.protobuf.Internal.EnumLite {
  SERVER_VALUE_UNSPECIFIED(0),
  REQUEST_TIME(1),
  UNRECOGNIZED(-1),
  ;

  @Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      // UNRECOGNIZED has no wire number
      com.google.protobuf.i0_2.c();
      throw null;
    }
    return value;
  }

  public final int value;

  private ServerValue(int value) {
    this.value = value;
  }
}
