/*
 * ObjectBox cursor for PromptVersionEntity, as the generated code writes it: put hands the
 * entity's values to the native store by property id, the id assigned on insert going back to the
 * entity.
 */
package com.garbetec.assistant.knowledge.store;

import app.knowledge.PromptVersionEntityMeta;
import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

@SuppressWarnings("unchecked")
public final class PromptVersionEntityCursor extends Cursor<PromptVersionEntity> {
    public PromptVersionEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PromptVersionEntityMeta.INSTANCE, boxStore);
    }

    @Override
    public long getId(PromptVersionEntity entity) {
        return entity.getId();
    }

    @Override
    public long put(PromptVersionEntity entity) {
        long assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                3, entity.getText(), 4, entity.getReason(), 0, null, 0, null,
                2, entity.getVersion(), 5, entity.getCreatedAt(), 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(assignedId);
        return assignedId;
    }
}
