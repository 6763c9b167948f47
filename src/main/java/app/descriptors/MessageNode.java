package app.descriptors;

/**
 * Four MessageNode constants that extend EnumNode. Each is a separate object built with the same
 * arity value, 22.
 */
public final class MessageNode extends EnumNode {

    public MessageNode(int arity) { super(arity); }
    public static final MessageNode Slot1 = new MessageNode(22);
    public static final MessageNode Slot2 = new MessageNode(22);
    public static final MessageNode Slot3 = new MessageNode(22);
    public static final MessageNode Slot4 = new MessageNode(22);
}
