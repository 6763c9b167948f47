/*
 * Five shared FieldNode constants. They are separate objects even though each is built with the
 * same arity value, 22.
 */
package app.descriptors;

public final class FieldNode extends TypedNode {

    public FieldNode(int arity) { super(arity); }
    public static final FieldNode Slot1 = new FieldNode(22);
    public static final FieldNode Slot2 = new FieldNode(22);
    public static final FieldNode Slot3 = new FieldNode(22);
    public static final FieldNode Slot4 = new FieldNode(22);
    public static final FieldNode Slot5 = new FieldNode(22);
}
