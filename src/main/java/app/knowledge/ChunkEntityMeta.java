/*
 * Static description of ChunkEntity, implementing b_2. It supplies the entity name and class, a
 * fixed EntityCursorFactory key, the number 1 from k, and eight column entries. Each entry is built from
 * this INSTANCE with a number, a Java type and a name. Some entries are also kept in static fields
 * so other code can refer to them directly.
 */
package app.knowledge;

import com.garbetec.assistant.knowledge.store.ChunkEntity;
import flatbuffers.b_2;
import flatbuffers.i_2;

public final class ChunkEntityMeta implements b_2 {
    public static final EntityCursorFactory ENTITY_KEY = new EntityCursorFactory(1);
    /**
     * INSTANCE must stay declared above the static block, because Java runs static initializers in
     * text order and every entry is built from it. If it were moved below, the entries would
     * receive null.
     */
    public static final ChunkEntityMeta INSTANCE = new ChunkEntityMeta();
    public static final i_2 datasetIdColumn;
    public static final i_2 chunkIndexColumn;
    public static final i_2 embeddingColumn;
    public static final i_2[] columns;

    @Override
    public final EntityCursorFactory c() {
        return ENTITY_KEY;
    }

    @Override
    public final String b() {
        return "ChunkEntity";
    }

    @Override
    public final Class n() {
        return ChunkEntity.class;
    }

    static {
        i_2[] annotations = new i_2[8];
        // The one-argument form is used only for the id entry; the other entries carry numbers 2
        // to 8.
        i_2 idColumn = new i_2(INSTANCE);
        datasetIdColumn = new i_2(
            INSTANCE,
            2,
            long.class,
            "datasetId",
            "datasetId"
        );
        chunkIndexColumn = new i_2(
            INSTANCE,
            3,
            int.class,
            "chunkIndex",
            "chunkIndex"
        );
        i_2 headingColumn = new i_2(
            INSTANCE,
            4,
            String.class,
            "heading",
            "heading"
        );
        i_2 pageColumn = new i_2(
            INSTANCE,
            5,
            Integer.class,
            "page",
            "page"
        );
        i_2 textColumn = new i_2(
            INSTANCE,
            6,
            String.class,
            "text",
            "text"
        );
        i_2 embeddingModelColumn = new i_2(
            INSTANCE,
            7,
            String.class,
            "embeddingModel",
            "embeddingModel"
        );
        embeddingColumn = new i_2(
            INSTANCE,
            8,
            float[].class,
            "embedding",
            "embedding"
        );
        annotations[0] = idColumn;
        annotations[1] = datasetIdColumn;
        annotations[2] = chunkIndexColumn;
        annotations[3] = headingColumn;
        annotations[4] = pageColumn;
        annotations[5] = textColumn;
        annotations[6] = embeddingModelColumn;
        annotations[7] = embeddingColumn;
        // Numbered entries sit at their number minus one; for example embedding, numbered 8, is at
        // index 7.
        columns = annotations;
    }

    @Override
    public final int k() {
        return 1;
    }

    @Override
    public final i_2[] m() {
        return columns;
    }
}
