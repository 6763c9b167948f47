/*
 * ObjectBox cursor for DatasetEntity, as the generated code writes it: put hands the entity's
 * values to the native store by property id, the id assigned on insert going back to the entity.
 */
package com.garbetec.assistant.knowledge.store;

import app.knowledge.DatasetEntityMeta;
import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

@SuppressWarnings("unchecked")
public final class DatasetEntityCursor extends Cursor<DatasetEntity> {
    public DatasetEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DatasetEntityMeta.INSTANCE, boxStore);
    }

    @Override
    public long getId(DatasetEntity entity) {
        return entity.getId();
    }

    /**
     * The put is split into four native calls that share one cursor: only the first carries
     * PUT_FLAG_FIRST and passes id 0, and only the last carries PUT_FLAG_COMPLETE with the
     * entity's real id, so only that call returns the assigned id.
     */
    @Override
    public long put(DatasetEntity entity) {
        collect400000(cursor, 0, PUT_FLAG_FIRST, 2, entity.getSha256(), 3, entity.getTitle(),
                4, entity.getFileName(), 5, entity.getType());
        // A property id of 0 tells the native call to skip its value slot. For example, a null
        // statusDetail passes 0 with null, so the property is left unset rather than written.
        String statusDetail = entity.getStatusDetail();
        String error = entity.getError();
        String summary = entity.getSummary();
        collect400000(cursor, 0, 0, 10, entity.getStatus(), statusDetail != null ? 11 : 0, statusDetail,
                error != null ? 13 : 0, error, summary != null ? 14 : 0, summary);
        // Arguments fill typed slots by position, and unused slots go with id 0. The Int counts
        // and attempts go in as numbers under their own ids, and progress takes the float slot.
        collect313311(cursor, 0, 0, 17, entity.getEmbeddingModel(), 0, null, 0, null, 0, null,
                6, entity.getSizeBytes(), 18, entity.getCreatedAt(), 7, entity.getPageCount(),
                8, entity.getOcrPages(), 9, entity.getChunkCount(), 19, entity.getAttempts(),
                12, entity.getProgress(), 0, 0);
        // The Bool enabled is stored as 1 or 0 in a numeric slot.
        long assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                16, entity.getEnabled() ? 1 : 0, 0, 0, 0, 0, 0, 0);
        entity.setId(assignedId);
        return assignedId;
    }
}
