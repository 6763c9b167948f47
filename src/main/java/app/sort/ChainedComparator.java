/*
 * Wraps one Comparator and applies it to one of three element kinds chosen by mode. Mode 0
 * compares map entries by value. Mode 1 orders Change objects by ChangeOrder rank, then by their
 * items. Any other mode compares KeyedItems with the delegate and breaks ties by key.
 */
package app.sort;

import java.util.Comparator;
import java.util.Map;

import model.KeyedItem;

import search.Change;
import search.ChangeOrder;

public final class ChainedComparator implements Comparator {
    public final int mode;
    public final Comparator delegate;

    public ChainedComparator(Comparator comparator, int i) {
        this.mode = i;
        this.delegate = comparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        return switch (mode) {
            case 0 -> {
                Map.Entry entry1 = (Map.Entry) left;
                Map.Entry entry2 = (Map.Entry) right;
                Object value1 = entry1.getValue();
                Object value2 = entry2.getValue();
                // Keys are ignored here, so entries with equal values compare as 0.
                yield this.delegate.compare(value1, value2);
            }
            case 1 -> {
                Change change1 = (Change) left;
                Change change2 = (Change) right;
                // Rank decides first; the delegate is asked only when two changes share a rank.
                int compare = Integer.compare(ChangeOrder.rank(change1), ChangeOrder.rank(change2));
                if (compare == 0) {
                    KeyedItem key1 = change1.item;
                    KeyedItem key2 = change2.item;
                    compare = this.delegate.compare(key1, key2);
                }
                yield compare;
            }
            default -> {
                KeyedItem key1 = (KeyedItem) left;
                KeyedItem key2 = (KeyedItem) right;
                int compare = this.delegate.compare(key1, key2);
                if (compare != 0) {
                    yield compare;
                } else {
                    // Items the delegate ranks equal are still ordered, by natural key order, so
                    // they return 0 only when their keys also compare equal.
                    yield key1.key.compareTo(key2.key);
                }
            }
        };
    }
}
