/*
 * No-argument source of an untyped Object value.
 */
package app.sort;

public interface ValueSupplier {
    public abstract Object get();
}
