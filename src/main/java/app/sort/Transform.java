/*
 * Single-method mapping from one untyped Object to another.
 */
package app.sort;

public interface Transform {
    public abstract Object apply(Object input);
}
