/*
 * Stand-in for ObjectBox's QueryConsumer, because ObjectBox's native library is not served for Arm:
 * what Query.forEach hands each result to.
 */
package io.objectbox.query;

public interface QueryConsumer<T> {
    void accept(T data);
}
