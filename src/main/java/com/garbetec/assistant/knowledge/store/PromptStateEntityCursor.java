/*
 * ObjectBox cursor for PromptStateEntity, as the generated code writes it: put hands the entity's
 * values to the native store by property id, the id assigned on insert going back to the entity.
 */
package com.garbetec.assistant.knowledge.store;

import app.knowledge.PromptStateEntityMeta;
import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

@SuppressWarnings("unchecked")
public final class PromptStateEntityCursor extends Cursor<PromptStateEntity> {
    public PromptStateEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PromptStateEntityMeta.INSTANCE, boxStore);
    }

    @Override
    public long getId(PromptStateEntity entity) {
        return entity.getId();
    }

    @Override
    public long put(PromptStateEntity entity) {
        String personaOverride = entity.getPersonaOverride();
        String currentHash = entity.getCurrentHash();
        long assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                personaOverride != null ? 2 : 0, personaOverride, currentHash != null ? 3 : 0, currentHash,
                0, null, 0, null, 4, entity.getVersion(), 5, entity.getUpdatedAt(), 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(assignedId);
        return assignedId;
    }
}
