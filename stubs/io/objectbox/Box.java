/*
 * Stand-in for ObjectBox's Box (ObjectBox's native library is not served for Arm): the objects of one
 * entity in the in-memory BoxStore. Reads see the last commit, or the open transaction of the calling
 * thread; each write runs in a write transaction of its own unless the thread is in one.
 */
package io.objectbox;

import io.objectbox.query.QueryBuilder;
import io.objectbox.query.QueryCondition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
    }

    public BoxStore getStore() {
        return store;
    }

    public EntityInfo<T> getEntityInfo() {
        return info;
    }

    /** The rows of this box's entity as tx sees them, by id (for queries). */
    public Map<Long, Map<Integer, Object>> internalRows(Transaction tx) {
        return tx.read(info.getEntityId()).rows;
    }

    /** The cursor of this box's entity in tx. */
    public Cursor<T> cursor(Transaction tx) {
        return info.getCursorFactory().createCursor(tx, 0, store);
    }

    /** Stores the object, giving it the next id when its id is 0; returns the id. */
    public long put(T entity) {
        return store.inWriteTx(tx -> cursor(tx).put(entity));
    }

    public void put(Collection<T> entities) {
        store.inWriteTx(tx -> {
            Cursor<T> cursor = cursor(tx);
            for (T entity : entities) cursor.put(entity);
            return null;
        });
    }

    public T get(long id) {
        return cursor(store.readTx()).get(id);
    }

    /** The stored objects of these ids, in their order; ids with no object are left out. */
    public List<T> get(Iterable<Long> ids) {
        Cursor<T> cursor = cursor(store.readTx());
        List<T> found = new ArrayList<>();
        for (Long id : ids) {
            T entity = cursor.get(id);
            if (entity != null) found.add(entity);
        }
        return found;
    }

    /** Every stored object, by id. */
    public List<T> getAll() {
        Transaction tx = store.readTx();
        Cursor<T> cursor = cursor(tx);
        List<T> all = new ArrayList<>();
        for (Map.Entry<Long, Map<Integer, Object>> row : tx.read(info.getEntityId()).rows.entrySet()) {
            all.add(cursor.read(row.getKey(), row.getValue()));
        }
        return all;
    }

    public long count() {
        return store.readTx().read(info.getEntityId()).rows.size();
    }

    /** Removes the object with this id; false when there was none. */
    public boolean remove(long id) {
        return store.inWriteTx(tx -> {
            if (!tx.read(info.getEntityId()).rows.containsKey(id)) return false;
            return tx.write(info.getEntityId()).rows.remove(id) != null;
        });
    }

    public void removeByIds(Collection<Long> ids) {
        store.inWriteTx(tx -> {
            for (Long id : ids) remove(id);
            return null;
        });
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this, null);
    }

    public QueryBuilder<T> query(QueryCondition<T> condition) {
        return new QueryBuilder<>(this, condition);
    }
}
