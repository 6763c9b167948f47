/*
 * Holds a message with a document string, an optional read time and a list of removed target IDs,
 * each read through a getter. One default instance is built during class initialization and passed
 * to q with the class. The method h returns that default, a fresh instance, a builder, an object
 * naming the fields, or a parser created on first use, depending on the operation ordinal.
 */
package app.pipeline;

import com.google.protobuf.a0_2;
import com.google.protobuf.a1_2;
import com.google.protobuf.b0_2;
import com.google.protobuf.g0_2;
import com.google.protobuf.j1_2;

public final class DocumentRemove extends b0_2 {
    public DocumentRemove() {
        // Starts removedTargetIds_ at the shared e0_2.e value rather than null, and the list
        // getter returns this field unchanged.
        removedTargetIds_ = com.google.protobuf.e0_2.e;
    }

    public static final int DOCUMENT_FIELD_NUMBER = 1;
    private String document_ = "";

    /**
     * <code>string document = 1;</code>
     */
    public final String getDocument() {
        return document_;
    }

    public static final int REMOVED_TARGET_IDS_FIELD_NUMBER = 6;
    private int removedTargetIdsMemoizedSerializedSize = -1;

    private static final DocumentRemove DEFAULT_INSTANCE;

    static {
        // Sets the single default instance during class initialization, which getDefaultInstance,
        // case 5 of h and the case 4 builder all depend on.
        DEFAULT_INSTANCE = new DocumentRemove();
        b0_2.q(
                DocumentRemove.class, DEFAULT_INSTANCE);
    }

    public static DocumentRemove getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final int READ_TIME_FIELD_NUMBER = 4;
    private j1_2 readTime_;

    /**
     * Returns the read time, or the default value when it is not set.
     */
    public final com.google.protobuf.j1_2 getReadTime() {
        // An unset read time is held as null, so callers get j1_2.u() in its place.
        return readTime_ == null ? j1_2.u()
                : readTime_;
    }

    private com.google.protobuf.g0_2 removedTargetIds_;

    public final g0_2
    getRemovedTargetIdsList() {
        return removedTargetIds_;
    }

    // Dispatches on the ordinal of the requested protobuf-lite operation.
    @Override
    public final Object h(int method) {
        // The raw int goes through util.EnumUnboxing.ordinal first; for example, ordinal 5 returns
        // the shared default and ordinal 3 returns a new empty message.
        switch (util.EnumUnboxing.ordinal(method)) {
            case 5:
                return DEFAULT_INSTANCE;
            case 2: {
                // Field names are looked up reflectively by the message info.
                Object[] objects = new Object[]{
                        "bitField0_",
                        "document_",
                        "readTime_",
                        "removedTargetIds_",
                };
                String info =
                        "";
                return new a1_2(
                        DEFAULT_INSTANCE, info, objects);
            }
            case 0: {
                return (byte) 1;
            }
            case 3: {
                return new DocumentRemove();
            }
            case 4: {
                return new DocumentRemoveBuilder(DEFAULT_INSTANCE);
            }
            case 6: {
                com.google.protobuf.w0_2 parser = PARSER;
                // The volatile PARSER is read once outside the lock and again inside it, so
                // concurrent first calls create only one a0_2 and later calls skip the lock.
                if (parser == null) {
                    synchronized (DocumentRemove.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new a0_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                break;
        }
        throw null;
    }

    private int bitField0_;
    private static volatile com.google.protobuf.w0_2 PARSER;
}
