package app.descriptors;

/**
 * Abstract a.a_2 subclass that passes its arity argument straight to the parent.
 */
public abstract class EnumNode extends a.a_2 {
    public EnumNode(int arity) {
        super(arity);
    }
}
