/*
 * Comparator whose kind picks what is compared: 0 uses ImageEntity ids, 1 ScoredImage distances,
 * and 4 ScoredChunk distances. Kinds 2, 3 and any other value use DatasetEntity ids. Each pair is
 * passed to compareValues.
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
                return kotlin.comparisons.ComparisonsKt.compareValues(((ImageEntity) firstObj).getId(), ((ImageEntity) secondObj).getId());
            case 1:
                return kotlin.comparisons.ComparisonsKt.compareValues(((ScoredImage) firstObj).getDistance(), ((ScoredImage) secondObj).getDistance());
            case 2:
                return kotlin.comparisons.ComparisonsKt.compareValues(((DatasetEntity) firstObj).getId(), ((DatasetEntity) secondObj).getId());
            case 3:
                return kotlin.comparisons.ComparisonsKt.compareValues(((DatasetEntity) firstObj).getId(), ((DatasetEntity) secondObj).getId());
            case 4:
                return kotlin.comparisons.ComparisonsKt.compareValues(((ScoredChunk) firstObj).getDistance(), ((ScoredChunk) secondObj).getDistance());
            default:
                return kotlin.comparisons.ComparisonsKt.compareValues(((DatasetEntity) firstObj).getId(), ((DatasetEntity) secondObj).getId());
        }
    }
}
