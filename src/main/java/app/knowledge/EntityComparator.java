/*
 * Comparator whose kind picks what is compared: 0 uses ImageEntity ids, 1 ScoredImage distances,
 * and 4 ScoredChunk distances. Kinds 2, 3 and any other value use DatasetEntity ids. Each pair is
 * passed to j8.b_2.m.
 */
package app.knowledge;

import com.garbetec.assistant.knowledge.store.DatasetEntity;
import com.garbetec.assistant.knowledge.store.ImageEntity;

import java.util.Comparator;

public final class EntityComparator implements Comparator {
    public final int kind;

    public EntityComparator(int type) {
        this.kind = type;
    }

    @Override
    public final int compare(Object firstObj, Object secondObj) {
        // Elements are cast without checks, so sorting objects that do not match the kind throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return j8.b_2.m(((ImageEntity) firstObj).getId(), ((ImageEntity) secondObj).getId());
            case 1:
                return j8.b_2.m(((ScoredImage) firstObj).distance, ((ScoredImage) secondObj).distance);
            case 2:
                return j8.b_2.m(((DatasetEntity) firstObj).getId(), ((DatasetEntity) secondObj).getId());
            case 3:
                return j8.b_2.m(((DatasetEntity) firstObj).getId(), ((DatasetEntity) secondObj).getId());
            case 4:
                return j8.b_2.m(((ScoredChunk) firstObj).distance, ((ScoredChunk) secondObj).distance);
            default:
                return j8.b_2.m(((DatasetEntity) firstObj).getId(), ((DatasetEntity) secondObj).getId());
        }
    }
}
