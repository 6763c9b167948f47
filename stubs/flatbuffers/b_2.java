/*
 * Stand-in for ObjectBox's EntityInfo under the shrunk name the app's generated *EntityMeta classes
 * implement (ObjectBox is served, but the metas call its members by shrunk names): b is the entity
 * name, n the entity class, k the entity id, m the properties (id first), c the id getter and
 * cursor factory. Hands every EntityInfo member on to those.
 */
package flatbuffers;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

@SuppressWarnings({"unchecked", "rawtypes"})
public interface b_2<T> extends EntityInfo<T> {
    String b();

    Class n();

    int k();

    i_2[] m();

    Object c();

    @Override
    default String getEntityName() { return b(); }

    @Override
    default String getDbName() { return b(); }

    @Override
    default Class<T> getEntityClass() { return n(); }

    @Override
    default int getEntityId() { return k(); }

    @Override
    default Property<T>[] getAllProperties() { return m(); }

    @Override
    default Property<T> getIdProperty() { return m()[0]; }

    @Override
    default IdGetter<T> getIdGetter() { return (IdGetter<T>) c(); }

    @Override
    default CursorFactory<T> getCursorFactory() { return (CursorFactory<T>) c(); }
}
