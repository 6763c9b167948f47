package app.descriptors;

/**
 * Two ScalarNode constants, separate objects, each built with arity 22.
 */
public final class ScalarNode extends a.a_2 {

    public ScalarNode(int arity) { super(arity); }
    public static final ScalarNode Slot1 = new ScalarNode(22);
    public static final ScalarNode Slot2 = new ScalarNode(22);
}
