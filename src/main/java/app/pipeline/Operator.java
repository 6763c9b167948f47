/*
 * Protobuf enum of logical operators; getNumber returns each constant's wire value, except
 * UNRECOGNIZED, which has none and throws.
 */
package app.pipeline;

public enum Operator
implements com.google.protobuf.Internal.EnumLite {
  OPERATOR_UNSPECIFIED(0),
  AND(1),
  OR(2),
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

  private Operator(int value) {
    this.value = value;
  }
}
