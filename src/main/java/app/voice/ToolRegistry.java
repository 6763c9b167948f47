/*
 * Holds a list of items beside an initially empty, insertion-ordered map keyed by id.
 */
package app.voice;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ToolRegistry {

    public final ArrayList items;
    public final LinkedHashMap itemsById;

    public ToolRegistry(ArrayList items) {
        this.items = items;
        this.itemsById = new LinkedHashMap();
    }
}
