/*
 * Stand-in for ObjectBox's QueryBuilder, because ObjectBox's native library is not served for Arm:
 * the condition and the ordering of a query on one box.
 */
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

public class QueryBuilder<T> {
    private final Box<T> box;
    private final QueryCondition<T> condition;
    private Property<T> order;

    public QueryBuilder(Box<T> box, QueryCondition<T> condition) {
        this.box = box;
        this.condition = condition;
    }

    /** Results ascending by this property (then by id). */
    public QueryBuilder<T> order(Property<T> property) {
        order = property;
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, condition, order);
    }
}
