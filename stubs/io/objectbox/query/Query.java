/*
 * Stand-in for ObjectBox's Query, because ObjectBox's native library is not served for Arm. A query
 * runs on the in-memory store's rows each time it is asked: the objects whose row passes the
 * condition, by id or by the builder's order; with a nearest-neighbour condition, the
 * maxResultCount passing objects nearest to the query vector by the property's HNSW distance type,
 * nearest first (objects without a vector are not found).
 */
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Property;
import io.objectbox.Transaction;
import io.objectbox.model.HnswDistanceType;
import io.objectbox.reactive.SubscriptionBuilder;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class Query<T> implements Closeable {
    private final Box<T> box;
    private final QueryCondition<T> condition;
    private final Property<T> order;

    Query(Box<T> box, QueryCondition<T> condition, Property<T> order) {
        this.box = box;
        this.condition = condition;
        this.order = order;
    }

    /** The ids and scores of the results, in result order (score 0 without a nearest-neighbour search). */
    private List<Map.Entry<Long, Double>> run(Transaction tx) {
        List<Map.Entry<Long, Double>> hits = new ArrayList<>();
        Map<Long, Map<Integer, Object>> rows = box.internalRows(tx);
        for (Map.Entry<Long, Map<Integer, Object>> row : rows.entrySet()) {
            if (condition != null && !condition.test.test(row.getValue())) continue;
            if (condition != null && condition.vectorProperty != null) {
                Object vector = row.getValue().get(condition.vectorProperty.id);
                if (vector == null) continue;
                hits.add(Map.entry(row.getKey(), distance(condition.queryVector, (float[]) vector)));
            } else {
                hits.add(Map.entry(row.getKey(), 0.0));
            }
        }
        if (condition != null && condition.vectorProperty != null) {
            hits.sort(Map.Entry.comparingByValue());
            return hits.subList(0, Math.min(condition.maxResultCount, hits.size()));
        }
        if (order != null) {
            hits.sort(Comparator.comparing(hit -> (Comparable<Object>) rows.get(hit.getKey()).get(order.id),
                    Comparator.nullsFirst(Comparator.naturalOrder())));
        }
        return hits;
    }

    private double distance(float[] a, float[] b) {
        short type = box.getStore().internalDistanceType(condition.vectorProperty);
        if (type != HnswDistanceType.Cosine) throw new IllegalArgumentException("Unsupported HNSW distance type " + type);
        double dot = 0, normA = 0, normB = 0;
        for (int i = 0; i < Math.min(a.length, b.length); i++) {
            dot += a[i] * b[i];
            normA += a[i] * a[i];
            normB += b[i] * b[i];
        }
        return 1 - dot / Math.sqrt(normA * normB);
    }

    public List<T> find() {
        List<T> found = new ArrayList<>();
        for (ObjectWithScore<T> hit : results()) found.add(hit.get());
        return found;
    }

    public T findFirst() {
        List<T> found = find();
        return found.isEmpty() ? null : found.get(0);
    }

    public long[] findIds() {
        return run(box.getStore().readTx()).stream().mapToLong(Map.Entry::getKey).toArray();
    }

    /** The nearest-neighbour results with their distances, nearest first. */
    public List<ObjectWithScore<T>> findWithScores() {
        if (condition == null || condition.vectorProperty == null) {
            throw new IllegalStateException("findWithScores needs a nearestNeighbors condition");
        }
        return results();
    }

    private List<ObjectWithScore<T>> results() {
        Transaction tx = box.getStore().readTx();
        Cursor<T> cursor = box.cursor(tx);
        List<ObjectWithScore<T>> found = new ArrayList<>();
        for (Map.Entry<Long, Double> hit : run(tx)) found.add(new ObjectWithScore<>(cursor.get(hit.getKey()), hit.getValue()));
        return found;
    }

    public void forEach(QueryConsumer<T> consumer) {
        for (T entity : find()) consumer.accept(entity);
    }

    /** Removes the results; returns how many. */
    public long remove() {
        return box.getStore().inWriteTx(tx -> {
            long removed = 0;
            for (Map.Entry<Long, Double> hit : run(tx)) if (box.remove(hit.getKey())) removed++;
            return removed;
        });
    }

    /** Observes the results: the observer gets them now and after each change of the box's entity. */
    public SubscriptionBuilder<List<T>> subscribe() {
        BoxStore store = box.getStore();
        Class<T> entityClass = box.getEntityInfo().getEntityClass();
        return new SubscriptionBuilder<>(observer -> store.internalSubscribe(entityClass, () -> observer.onData(find())));
    }

    /** Nothing to release: the query holds no native resources. */
    @Override
    public void close() {
    }
}
