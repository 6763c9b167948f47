package app.descriptors;

/**
 * Abstract a.a_2 subclass that forwards its arity argument unchanged to the parent.
 */
public abstract class TypedNode extends a.a_2 {
    public TypedNode(int arity) {
        super(arity);
    }
}
