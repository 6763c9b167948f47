/*
 * Builds a space-separated name/version string from a fixed set at construction. On describe it
 * appends the entries currently held in the store's set, taking each view while holding that set's
 * lock.
 */
package app.dispatch2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionSet {
    public final String joinedVersions;
    public final ka.c_2 store;

    /**
     * Entries become name/version, separated by single spaces with no trailing space, in the set's
     * iteration order. For example {core 1.2, ui 3} gives core/1.2 ui/3, and an empty set gives an
     * empty string.
     */
    public static String join(Set<LibraryVersion> versions) {
        StringBuilder sb2 = new StringBuilder();
        Iterator<LibraryVersion> it = versions.iterator();
        while (it.hasNext()) {
            LibraryVersion version = it.next();
            sb2.append(version.libraryName);
            sb2.append('/');
            sb2.append(version.version);
            if (it.hasNext()) {
                sb2.append(' ');
            }
        }
        return sb2.toString();
    }

    public LibraryVersionSet(Set<LibraryVersion> libraryVersions, ka.c_2 store2) {
        // Computed once, so later changes to the passed set do not show here.
        this.joinedVersions = join(libraryVersions);
        this.store = store2;
    }

    public String describe() {
        String joined = this.joinedVersions;
        ka.c_2 store2 = this.store;
        Set<LibraryVersion> registered;
        synchronized ((HashSet) store2.b) {
            registered = Collections.unmodifiableSet((HashSet) store2.b);
        }
        // With nothing registered the fixed part is returned alone, so no trailing space is added.
        if (registered.isEmpty()) {
            return joined;
        }
        StringBuilder builder = new StringBuilder().append(joined).append(' ');
        String current;
        synchronized ((HashSet) store2.b) {
            current = join(Collections.unmodifiableSet((HashSet) store2.b));
        }
        return builder.append(current).toString();
    }
}
