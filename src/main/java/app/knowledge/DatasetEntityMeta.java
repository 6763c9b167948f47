/*
 * Static description of DatasetEntity: entity name, class, a fixed EntityCursorFactory key, the number 2
 * from k, and an array of eighteen column entries. The entries cover identity, file details,
 * ingest status and progress, summary, enabled flag, embedding model, creation time and attempt
 * count. idColumn, sha256Column and statusColumn are also exposed as static fields for direct use;
 * the rest are reachable only through m.
 */
package app.knowledge;

import com.garbetec.assistant.knowledge.store.DatasetEntity;
import flatbuffers.b_2;
import flatbuffers.i_2;

public final class DatasetEntityMeta implements b_2 {
    public static final EntityCursorFactory ENTITY_KEY = new EntityCursorFactory(3);
    public static final DatasetEntityMeta INSTANCE = new DatasetEntityMeta();
    /**
     * These field initializers read INSTANCE, so they must stay below its declaration. Java runs
     * static initializers top to bottom, and an earlier position would pass null.
     */
    public static final i_2 idColumn = new i_2(DatasetEntityMeta.INSTANCE);
    public static final i_2 sha256Column = new i_2(
        DatasetEntityMeta.INSTANCE,
        2,
        String.class,
        "sha256",
        "sha256"
    );
    public static final i_2 statusColumn;
    public static final i_2[] columns;

    @Override
    public final EntityCursorFactory c() {
        return ENTITY_KEY;
    }

    @Override
    public final String b() {
        return "DatasetEntity";
    }

    @Override
    public final Class n() {
        return DatasetEntity.class;
    }

    static {
        // Eighteen slots, one per entry assigned below. If the entry count changes, this size must
        // change too, or the assignments overflow or leave null slots.
        i_2[] annotations = new i_2[18];
        i_2 titleColumn = new i_2(
            INSTANCE,
            3,
            String.class,
            "title",
            "title"
        );
        i_2 fileNameColumn = new i_2(
            INSTANCE,
            4,
            String.class,
            "fileName",
            "fileName"
        );
        i_2 typeColumn = new i_2(
            INSTANCE,
            5,
            String.class,
            "type",
            "type"
        );
        i_2 sizeBytesColumn = new i_2(
            INSTANCE,
            6,
            long.class,
            "sizeBytes",
            "sizeBytes"
        );
        i_2 pageCountColumn = new i_2(
            INSTANCE,
            7,
            int.class,
            "pageCount",
            "pageCount"
        );
        i_2 ocrPagesColumn = new i_2(
            INSTANCE,
            8,
            int.class,
            "ocrPages",
            "ocrPages"
        );
        i_2 chunkCountColumn = new i_2(
            INSTANCE,
            9,
            int.class,
            "chunkCount",
            "chunkCount"
        );
        statusColumn = new i_2(
            INSTANCE,
            10,
            String.class,
            "status",
            "status"
        );
        i_2 statusDetailColumn = new i_2(
            INSTANCE,
            11,
            String.class,
            "statusDetail",
            "statusDetail"
        );
        i_2 progressColumn = new i_2(
            INSTANCE,
            12,
            float.class,
            "progress",
            "progress"
        );
        i_2 errorColumn = new i_2(
            INSTANCE,
            13,
            String.class,
            "error",
            "error"
        );
        i_2 summaryColumn = new i_2(
            INSTANCE,
            14,
            String.class,
            "summary",
            "summary"
        );
        // Numbering skips 15, so enabled is 16. From here on an entry's index is its number minus
        // two; for example attempts, numbered 19, sits at index 17.
        i_2 enabledColumn = new i_2(
            INSTANCE,
            16,
            boolean.class,
            "enabled",
            "enabled"
        );
        i_2 embeddingModelColumn = new i_2(
            INSTANCE,
            17,
            String.class,
            "embeddingModel",
            "embeddingModel"
        );
        i_2 createdAtColumn = new i_2(
            INSTANCE,
            18,
            long.class,
            "createdAt",
            "createdAt"
        );
        i_2 attemptsColumn = new i_2(
            INSTANCE,
            19,
            int.class,
            "attempts",
            "attempts"
        );
        // Entries are stored in number order. idColumn and sha256Column come from the field
        // initializers, which ran before this block.
        annotations[0] = idColumn;
        annotations[1] = sha256Column;
        annotations[2] = titleColumn;
        annotations[3] = fileNameColumn;
        annotations[4] = typeColumn;
        annotations[5] = sizeBytesColumn;
        annotations[6] = pageCountColumn;
        annotations[7] = ocrPagesColumn;
        annotations[8] = chunkCountColumn;
        annotations[9] = statusColumn;
        annotations[10] = statusDetailColumn;
        annotations[11] = progressColumn;
        annotations[12] = errorColumn;
        annotations[13] = summaryColumn;
        annotations[14] = enabledColumn;
        annotations[15] = embeddingModelColumn;
        annotations[16] = createdAtColumn;
        annotations[17] = attemptsColumn;
        columns = annotations;
    }

    @Override
    public final int k() {
        return 2;
    }

    /**
     * Returns the shared static array itself, so every caller sees the same entries, and a write
     * into it changes them for all.
     */
    @Override
    public final i_2[] m() {
        return columns;
    }
}
