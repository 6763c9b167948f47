/*
 * Stand-in for ObjectBox's QueryCondition, because ObjectBox's native library is not served for Arm:
 * a test on an object's stored row (property id to value), and at most one nearest-neighbour search,
 * which looks among the objects that pass the test.
 */
package io.objectbox.query;

import io.objectbox.Property;

import java.util.Map;
import java.util.function.Predicate;

public class QueryCondition<T> {
    final Predicate<Map<Integer, Object>> test;
    final Property<T> vectorProperty;
    final float[] queryVector;
    final int maxResultCount;

    private QueryCondition(Predicate<Map<Integer, Object>> test, Property<T> vectorProperty, float[] queryVector, int maxResultCount) {
        this.test = test;
        this.vectorProperty = vectorProperty;
        this.queryVector = queryVector;
        this.maxResultCount = maxResultCount;
    }

    public QueryCondition(Predicate<Map<Integer, Object>> test) {
        this(test, null, null, 0);
    }

    public QueryCondition(Property<T> vectorProperty, float[] queryVector, int maxResultCount) {
        this(row -> true, vectorProperty, queryVector, maxResultCount);
    }

    public QueryCondition<T> and(QueryCondition<T> other) {
        if (vectorProperty != null && other.vectorProperty != null) {
            throw new IllegalArgumentException("Only one nearestNeighbors condition per query");
        }
        QueryCondition<T> nearest = vectorProperty != null ? this : other;
        return new QueryCondition<>(test.and(other.test), nearest.vectorProperty, nearest.queryVector, nearest.maxResultCount);
    }
}
