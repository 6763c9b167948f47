/*
 * Abstract a.a_2 subclass whose constructor always passes 0 to the parent.
 */
package app.descriptors;

public abstract class BaseNode extends a.a_2 {
    protected BaseNode() {
        super(0);
    }
}
