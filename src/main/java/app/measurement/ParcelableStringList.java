/*
 * Wraps a list of items so it can be written into a Parcel as field 1 inside a header region; the
 * constructor keeps the given list itself, without copying it.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;
import app.support.c0_2;

import java.util.ArrayList;
import java.util.List;

public final class ParcelableStringList extends z6.a_2 {
    public static final Parcelable.Creator<ParcelableStringList> CREATOR = new SummaryRunner(6);
    public final List items;

    public ParcelableStringList(ArrayList list) {
        this.items = list;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int containerStart = c0_2.Z(dest, 20293);
        List items = this.items;
        c0_2.W(dest, 1, items);
        // a0 takes the start position that Z returned, closing the region that was opened before
        // the list was written.
        c0_2.a0(dest, containerStart);
    }
}
