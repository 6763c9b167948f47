/*
 * Stand-in for a shrunk class R8 placed in protobuf's package that is the Kotlin standard library's
 * MapBuilder.Itr (internal there, so nothing outside the library may extend it): the base of the map
 * builder's key, value and entry iterators, persistent.PersistentMapIterator. a is the next index, b the
 * index last returned (-1 for none), c the map's modCount the iterator expects, d the map
 * (persistent.PersistentMap, see stubs/persistent); b() checks that count, g() skips removed entries.
 */
package com.google.protobuf;

import java.util.ConcurrentModificationException;
import persistent.PersistentMap;

public class o_2 {
    protected int a;
    protected int b;
    protected int c;
    protected Object d;

    public boolean hasNext() {
        return a < ((PersistentMap<?, ?>) d).length;
    }

    protected final void b() {
        if (((PersistentMap<?, ?>) d).modCount != c) {
            throw new ConcurrentModificationException();
        }
    }

    protected final void g() {
        PersistentMap<?, ?> map = (PersistentMap<?, ?>) d;
        while (a < map.length && map.presenceArray[a] < 0) {
            a++;
        }
    }
}
