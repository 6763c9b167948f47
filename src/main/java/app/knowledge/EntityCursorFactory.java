/*
 * The id getter and cursor factory of the five stored entities, as ObjectBox's generated code
 * supplies them; kind names the entity: 1 ChunkEntity, 3 DatasetEntity, 6 ImageEntity,
 * 9 PromptStateEntity, 11 PromptVersionEntity (the numbers the *EntityMeta classes pass).
 */
package app.knowledge;

import com.garbetec.assistant.knowledge.store.ChunkEntity;
import com.garbetec.assistant.knowledge.store.ChunkEntityCursor;
import com.garbetec.assistant.knowledge.store.DatasetEntity;
import com.garbetec.assistant.knowledge.store.DatasetEntityCursor;
import com.garbetec.assistant.knowledge.store.ImageEntity;
import com.garbetec.assistant.knowledge.store.ImageEntityCursor;
import com.garbetec.assistant.knowledge.store.PromptStateEntity;
import com.garbetec.assistant.knowledge.store.PromptStateEntityCursor;
import com.garbetec.assistant.knowledge.store.PromptVersionEntity;
import com.garbetec.assistant.knowledge.store.PromptVersionEntityCursor;
import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class EntityCursorFactory implements IdGetter, CursorFactory {
    public final int kind;

    public EntityCursorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public long getId(Object entity) {
        switch (kind) {
            case 1: return ((ChunkEntity) entity).getId();
            case 3: return ((DatasetEntity) entity).getId();
            case 6: return ((ImageEntity) entity).getId();
            case 9: return ((PromptStateEntity) entity).getId();
            default: return ((PromptVersionEntity) entity).getId();
        }
    }

    @Override
    public Cursor createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
        switch (kind) {
            case 1: return new ChunkEntityCursor(tx, cursorHandle, boxStore);
            case 3: return new DatasetEntityCursor(tx, cursorHandle, boxStore);
            case 6: return new ImageEntityCursor(tx, cursorHandle, boxStore);
            case 9: return new PromptStateEntityCursor(tx, cursorHandle, boxStore);
            default: return new PromptVersionEntityCursor(tx, cursorHandle, boxStore);
        }
    }
}
