/*
 * One Comparator class that serves many orderings, picked by the kind passed to the constructor.
 * Each kind casts both arguments to the type it expects, so passing other types throws
 * ClassCastException. Most kinds go through AudioUtils.compareValues, and several swap the
 * arguments to sort descending. The shared scopeOrder instance uses kind 9.
 */
package app.gemini;

import com.google.android.gms.common.api.Scope;

import app.knowledge.StoredChunk;

import app.update2.ReleaseNote;

import catalog.CatalogGroup;
import catalog.CatalogItem;

import media.AudioUtils;

import org.json.JSONObject;

import java.util.Comparator;

import timing.TimedItem;

public final class SortOrder implements Comparator {
    public final int kind;
    public static final SortOrder scopeOrder = new SortOrder(9);

    public SortOrder(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (kind) {
            case 0: {
                // optString gives an empty string for a missing id, so objects without ids compare
                // equal to each other.
                return AudioUtils.compareValues(
                        ((JSONObject) o1).optString("id"),
                        ((JSONObject) o2).optString("id")
                );
            }
            case 1: {
                // Kinds 1 and 2 behave identically: ascending by Integer key.
                return AudioUtils.compareValues(
                        (Integer) ((java.util.Map.Entry) o1).getKey(),
                        (Integer) ((java.util.Map.Entry) o2).getKey()
                );
            }
            case 2: {
                return AudioUtils.compareValues(
                        (Integer) ((java.util.Map.Entry) o1).getKey(),
                        (Integer) ((java.util.Map.Entry) o2).getKey()
                );
            }
            case 3: {
                return AudioUtils.compareValues(
                        ((CatalogItem) o1).sortKey,
                        ((CatalogItem) o2).sortKey
                );
            }
            case 4: {
                return AudioUtils.compareValues(
                        ((CatalogGroup) o1).sortKey,
                        ((CatalogGroup) o2).sortKey
                );
            }
            case 5: {
                // Arguments are swapped, so the order is descending: a section whose second is 0.9
                // comes before one with 0.4.
                return AudioUtils.compareValues(
                        (Double) ((kotlin.Pair) o2).getSecond(),
                        (Double) ((kotlin.Pair) o1).getSecond()
                );
            }
            case 6: {
                return AudioUtils.compareValues(
                        ((StoredChunk) o1).getIndex(),
                        ((StoredChunk) o2).getIndex()
                );
            }
            case 7: {
                // Swapped arguments again: entries sort by Double value from highest to lowest.
                return AudioUtils.compareValues(
                        (Double) ((java.util.Map.Entry) o2).getValue(),
                        (Double) ((java.util.Map.Entry) o1).getValue()
                );
            }
            case 8: {
                TimedItem first = (TimedItem) o1;
                TimedItem second = (TimedItem) o2;
                // Ascending by time; Long.compare gives the sign directly, with no overflow from
                // subtraction.
                return Long.compare(first.time, second.time);
            }
            case 9: {
                // Kinds 9 and 10 behave identically, using the natural compareTo of each Scope's
                // scope URI.
                return ((Scope) o1).getScopeUri().compareTo(((Scope) o2).getScopeUri());
            }
            case 10: {
                Scope scope = (Scope) o1;
                Scope scope2 = (Scope) o2;
                return scope.getScopeUri().compareTo(scope2.getScopeUri());
            }
            default: {
                // Any other kind sorts release notes by versionCode, highest first, since the
                // arguments are swapped.
                return AudioUtils.compareValues(
                        ((ReleaseNote) o2).getVersionCode(),
                        ((ReleaseNote) o1).getVersionCode()
                );
            }
        }
    }
}
