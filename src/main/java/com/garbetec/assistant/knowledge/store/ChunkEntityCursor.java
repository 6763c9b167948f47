/*
 * ObjectBox cursor for ChunkEntity, as the generated code writes it: put hands the entity's
 * values to the native store by property id, the id assigned on insert going back to the entity.
 */
package com.garbetec.assistant.knowledge.store;

import app.knowledge.ChunkEntityMeta;
import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

@SuppressWarnings("unchecked")
public final class ChunkEntityCursor extends Cursor<ChunkEntity> {
    public ChunkEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ChunkEntityMeta.INSTANCE, boxStore);
    }

    @Override
    public long getId(ChunkEntity entity) {
        return entity.getId();
    }

    @Override
    public long put(ChunkEntity entity) {
        float[] embedding = entity.getEmbedding();
        collectFloatArray(cursor, 0, PUT_FLAG_FIRST, embedding != null ? 8 : 0, embedding);
        String heading = entity.getHeading();
        Integer page = entity.getPage();
        long assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                heading != null ? 4 : 0, heading, 6, entity.getText(), 7, entity.getEmbeddingModel(), 0, null,
                2, entity.getDatasetId(), 3, entity.getChunkIndex(), page != null ? 5 : 0, page != null ? page : 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(assignedId);
        return assignedId;
    }
}
