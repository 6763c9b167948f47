/*
 * Protobuf enum of sort directions whose getNumber returns each constant's wire number, except
 * UNRECOGNIZED, which calls i0_2.c and then throws instead of giving -1.
 */
package app.sorting;

import com.google.protobuf.Internal;
import com.google.protobuf.i0_2;

/**
 * Sort order.
 */
public enum SortOrder implements Internal.EnumLite {
  ORDER_UNSPECIFIED(0),
  ASCENDING(1),
  DESCENDING(2),
  UNRECOGNIZED(-1),
  ;

  public final int number;

  private SortOrder(final int number) {
    this.number = number;
  }

  @Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      i0_2.c();
      throw null;
    }
    return number;
  }
}
