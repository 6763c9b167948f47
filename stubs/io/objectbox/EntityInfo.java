/*
 * Stand-in for ObjectBox's EntityInfo (ObjectBox's native library is not served for Arm): what the
 * in-memory BoxStore needs of an entity's generated meta class.
 */
package io.objectbox;

import io.objectbox.internal.CursorFactory;

public interface EntityInfo<T> {
    String getEntityName();

    Class<T> getEntityClass();

    int getEntityId();

    Property<T>[] getAllProperties();

    CursorFactory<T> getCursorFactory();
}
