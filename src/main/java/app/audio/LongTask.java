/*
 * Runnable carrying one long, which is either passed to the player's format callback or used for
 * deletions in the dataset repository.
 */
package app.audio;

import app.knowledge.DatasetRepository;

public final class LongTask implements Runnable {
    public final int kind;
    public final Object target;
    public final long value;

    public LongTask(Object obj, int i, long j) {
        this.kind = i;
        this.target = obj;
        this.value = j;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((AudioPlayer) this.target).format.invoke(Long.valueOf(this.value));
                break;
            default:
                DatasetRepository datasetRepository = (DatasetRepository) this.target;
                long j = this.value;
                datasetRepository.deleteChunks(j);
                datasetRepository.datasetBox.remove(j);
                break;
        }
    }
}
