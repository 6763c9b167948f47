/*
 * ObjectBox cursor for ImageEntity, as the generated code writes it: put hands the entity's
 * values to the native store by property id, the id assigned on insert going back to the entity.
 */
package com.garbetec.assistant.knowledge.store;

import app.knowledge.ImageEntityMeta;
import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

@SuppressWarnings("unchecked")
public final class ImageEntityCursor extends Cursor<ImageEntity> {
    public ImageEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ImageEntityMeta.INSTANCE, boxStore);
    }

    @Override
    public long getId(ImageEntity entity) {
        return entity.getId();
    }

    @Override
    public long put(ImageEntity entity) {
        float[] embedding = entity.getEmbedding();
        collectFloatArray(cursor, 0, PUT_FLAG_FIRST, embedding != null ? 9 : 0, embedding);
        collect400000(cursor, 0, 0, 2, entity.getSha256(), 3, entity.getTitle(),
                4, entity.getDescription(), 7, entity.getEmbeddingModel());
        long assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                5, entity.getSizeBytes(), 8, entity.getCreatedAt(), 6, entity.getEnabled() ? 1 : 0, 0, 0);
        entity.setId(assignedId);
        return assignedId;
    }
}
