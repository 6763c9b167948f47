/*
 * Stand-in for ObjectBox's Property under the shrunk name the app's generated *EntityMeta classes
 * build their columns with (ObjectBox is served; the metas use shrunk constructors): the
 * one-argument form is the id column, the other takes the property id, Java type, name and
 * database name. Hands on to io.objectbox.Property; the ordinal is the id's position.
 */
package flatbuffers;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

public class i_2<T> extends Property<T> {
    public i_2(EntityInfo<T> entity) {
        super(entity, 0, 1, long.class, "id", true, "id");
    }

    public i_2(EntityInfo<T> entity, int id, Class<?> type, String name, String dbName) {
        super(entity, id - 1, id, type, name, false, dbName);
    }
}
