/*
 * Static description of PromptStateEntity with five column entries: the id entry, personaOverride
 * and currentHash strings, an int version and a long updatedAt, numbered 2 to 5 after the id. k
 * returns 3, and m returns the shared array.
 */
package app.knowledge;

import com.garbetec.assistant.knowledge.store.PromptStateEntity;
import flatbuffers.b_2;
import flatbuffers.i_2;

public final class PromptStateEntityMeta implements b_2 {
    public static final EntityCursorFactory ENTITY_KEY = new EntityCursorFactory(9);
    public static final PromptStateEntityMeta INSTANCE = new PromptStateEntityMeta();
    public static final i_2[] columns;

    @Override
    public final EntityCursorFactory c() {
        return ENTITY_KEY;
    }

    @Override
    public final String b() {
        return "PromptStateEntity";
    }

    @Override
    public final Class n() {
        return PromptStateEntity.class;
    }

    static {
        // No entry is kept in its own field, so code needing one must index columns; for example,
        // version is at index 3.
        i_2[] annotations = new i_2[5];
        annotations[0] = new i_2(INSTANCE);
        annotations[1] = new i_2(INSTANCE, 2, String.class, "personaOverride", "personaOverride");
        annotations[2] = new i_2(INSTANCE, 3, String.class, "currentHash", "currentHash");
        annotations[3] = new i_2(INSTANCE, 4, Integer.TYPE, "version", "version");
        annotations[4] = new i_2(INSTANCE, 5, Long.TYPE, "updatedAt", "updatedAt");
        columns = annotations;
    }

    @Override
    public final int k() {
        return 3;
    }

    @Override
    public final i_2[] m() {
        return columns;
    }
}
