/*
 * Stand-in for ObjectBox's ObjectWithScore, because ObjectBox's native library is not served for Arm:
 * a nearest-neighbour hit and its distance to the query vector.
 */
package io.objectbox.query;

public class ObjectWithScore<T> {
    private final T object;
    private final double score;

    public ObjectWithScore(T object, double score) {
        this.object = object;
        this.score = score;
    }

    public T get() {
        return object;
    }

    public double getScore() {
        return score;
    }
}
