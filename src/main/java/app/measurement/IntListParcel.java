/*
 * Carries a list of Integer values through a Parcel: of() builds one from ja_2 values, and
 * writeToParcel() writes the element count and then each int inside nested SafeParcel headers.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelBase;
import app.support.c0_2;

import com.google.android.gms.internal.measurement.ja_2;

import java.util.ArrayList;
import java.util.List;

public final class IntListParcel extends ParcelBase {
  public final List values;

  public static final Parcelable.Creator<IntListParcel> CREATOR = new SummaryRunner(5);

  public IntListParcel(ArrayList values) {
    this.values = values;
  }

  public static IntListParcel of(ja_2... values) {
    ArrayList arrayList = new ArrayList(1);
    // Reads only values[0], so at least one argument is required; calling of() with none throws
    // ArrayIndexOutOfBoundsException.
    arrayList.add(Integer.valueOf(values[0].a));

    return new IntListParcel(arrayList);
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int intList = c0_2.Z(parcel, 20293);
    List values = this.values;
    // A null list skips field 1 entirely and writes only the outer header.
    if (values != null) {
      int listHeader = c0_2.Z(parcel, 1);
      int size = values.size();
      parcel.writeInt(size);
      for (int i = 0; i < size; i++) {
        // Each element must be an Integer; any other type throws ClassCastException while writing.
        parcel.writeInt(((Integer) values.get(i)).intValue());
      }
      c0_2.a0(parcel, listHeader);
    }
    c0_2.a0(parcel, intList);
  }
}
