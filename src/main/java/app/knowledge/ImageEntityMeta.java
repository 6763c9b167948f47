/*
 * Static description of ImageEntity: name, class, fixed key, k of 5, and nine column entries. They
 * are the id entry plus entries numbered 2 to 9 for sha256, title, description, sizeBytes,
 * enabled, embeddingModel, createdAt and the float array embedding. idColumn, sha256Column,
 * enabledColumn and embeddingColumn are also static fields for direct use.
 */
package app.knowledge;

import com.garbetec.assistant.knowledge.store.ImageEntity;
import flatbuffers.b_2;
import flatbuffers.i_2;

public final class ImageEntityMeta implements b_2 {
    public static final EntityCursorFactory ENTITY_KEY = new EntityCursorFactory(6);
    public static final ImageEntityMeta INSTANCE = new ImageEntityMeta();
    /**
     * These initializers read INSTANCE, so they must stay below it. They run before the static
     * block, so the block can store them.
     */
    public static final i_2 idColumn = new i_2(ImageEntityMeta.INSTANCE);
    public static final i_2 sha256Column = new i_2(ImageEntityMeta.INSTANCE, 2, String.class, "sha256", "sha256");
    public static final i_2 enabledColumn;
    public static final i_2 embeddingColumn;
    public static final i_2[] columns;

    @Override
    public final EntityCursorFactory c() {
        return ENTITY_KEY;
    }

    @Override
    public final String b() {
        return "ImageEntity";
    }

    @Override
    public final Class n() {
        return ImageEntity.class;
    }

    static {
        // Nine slots with no gap in numbering, so each numbered entry sits at its number minus
        // one; for example embedding, numbered 9, is at index 8.
        i_2[] annotations = new i_2[9];
        ImageEntityMeta imageEntityMeta = INSTANCE;
        i_2 titleColumn = new i_2(imageEntityMeta, 3, String.class, "title", "title");
        i_2 descriptionColumn = new i_2(imageEntityMeta, 4, String.class, "description", "description");
        i_2 sizeBytesColumn = new i_2(imageEntityMeta, 5, Long.TYPE, "sizeBytes", "sizeBytes");
        enabledColumn = new i_2(imageEntityMeta, 6, Boolean.TYPE, "enabled", "enabled");
        i_2 embeddingModelColumn = new i_2(imageEntityMeta, 7, String.class, "embeddingModel", "embeddingModel");
        i_2 createdAtColumn = new i_2(imageEntityMeta, 8, Long.TYPE, "createdAt", "createdAt");
        embeddingColumn = new i_2(imageEntityMeta, 9, float[].class, "embedding", "embedding");
        annotations[0] = idColumn;
        annotations[1] = sha256Column;
        annotations[2] = titleColumn;
        annotations[3] = descriptionColumn;
        annotations[4] = sizeBytesColumn;
        annotations[5] = enabledColumn;
        annotations[6] = embeddingModelColumn;
        annotations[7] = createdAtColumn;
        annotations[8] = embeddingColumn;
        columns = annotations;
    }

    @Override
    public final int k() {
        return 5;
    }

    @Override
    public final i_2[] m() {
        // Returns the shared array, not a copy.
        return columns;
    }
}
