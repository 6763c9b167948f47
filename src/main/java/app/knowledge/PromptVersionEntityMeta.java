/*
 * Static description of PromptVersionEntity: name, class, fixed key, k of 4, and five column
 * entries for id, int version, text, reason and long createdAt. Only versionColumn is also exposed
 * as a static field; the others are reachable through m.
 */
package app.knowledge;

import com.garbetec.assistant.knowledge.store.PromptVersionEntity;
import flatbuffers.b_2;
import flatbuffers.i_2;

public final class PromptVersionEntityMeta implements b_2 {
    public static final EntityCursorFactory ENTITY_KEY = new EntityCursorFactory(11);
    public static final PromptVersionEntityMeta INSTANCE = new PromptVersionEntityMeta();
    public static final i_2 versionColumn;
    public static final i_2[] columns;

    @Override
    public final EntityCursorFactory c() {
        return ENTITY_KEY;
    }

    @Override
    public final String b() {
        return "PromptVersionEntity";
    }

    @Override
    public final Class n() {
        return PromptVersionEntity.class;
    }

    static {
        // The local alias still needs INSTANCE initialized first, which holds because its
        // declaration sits above this block.
        PromptVersionEntityMeta promptVersionEntityMeta = INSTANCE;
        i_2[] annotations = new i_2[5];
        annotations[0] = new i_2(promptVersionEntityMeta);
        versionColumn = new i_2(promptVersionEntityMeta, 2, Integer.TYPE, "version", "version");
        i_2 textColumn = new i_2(promptVersionEntityMeta, 3, String.class, "text", "text");
        i_2 reasonColumn = new i_2(promptVersionEntityMeta, 4, String.class, "reason", "reason");
        i_2 createdAtColumn = new i_2(promptVersionEntityMeta, 5, Long.TYPE, "createdAt", "createdAt");
        // Positions follow the numbers minus one; for example version, numbered 2, sits at index
        // 1.
        annotations[1] = versionColumn;
        annotations[2] = textColumn;
        annotations[3] = reasonColumn;
        annotations[4] = createdAtColumn;
        columns = annotations;
    }

    @Override
    public final int k() {
        return 4;
    }

    @Override
    public final i_2[] m() {
        return columns;
    }
}
