/*
 * Stand-in for ObjectBox's Property (ObjectBox's native library is not served for Arm): one stored
 * column of an entity, by id and field name, and the query conditions the app builds on it. The
 * conditions test the values the entity's cursor wrote, integers and booleans stored as Long.
 */
package io.objectbox;

import io.objectbox.query.QueryCondition;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class Property<ENTITY> {
    public final EntityInfo<ENTITY> entity;
    public final int id;
    public final String name;

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name, boolean isId, String dbName) {
        this.entity = entity;
        this.id = id;
        this.name = name;
    }

    public QueryCondition<ENTITY> equal(long value) {
        return new QueryCondition<>(row -> row.get(id) instanceof Number && ((Number) row.get(id)).longValue() == value);
    }

    public QueryCondition<ENTITY> equal(boolean value) {
        return equal(value ? 1L : 0L);
    }

    public QueryCondition<ENTITY> equal(String value) {
        return new QueryCondition<>(row -> value.equals(row.get(id)));
    }

    public QueryCondition<ENTITY> oneOf(String[] values) {
        Set<String> set = new HashSet<>(Arrays.asList(values));
        return new QueryCondition<>(row -> set.contains(row.get(id)));
    }

    public QueryCondition<ENTITY> oneOf(long[] values) {
        Set<Long> set = new HashSet<>();
        for (long value : values) set.add(value);
        return new QueryCondition<>(row -> row.get(id) instanceof Number && set.contains(((Number) row.get(id)).longValue()));
    }

    public QueryCondition<ENTITY> oneOf(int[] values) {
        return oneOf(Arrays.stream(values).asLongStream().toArray());
    }

    /** The maxResultCount rows nearest to queryVector by this vector property's HNSW distance. */
    public QueryCondition<ENTITY> nearestNeighbors(float[] queryVector, int maxResultCount) {
        return new QueryCondition<>(this, queryVector.clone(), maxResultCount);
    }
}
