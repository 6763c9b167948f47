/*
 * Runnable with two modes chosen by kind. Kind 0 takes the dataset that datasetBox.get returns for
 * datasetId, applies the given block to it and passes it back to datasetBox.put. Any other kind
 * delivers a progress message for datasetId to the transfer's listener.
 */
package app.knowledge;

import app.listener.ProgressListener;
import app.transfer.Transfer;
import app.transfer.TransferCall;
import app.transfer.TransferProgress;
import com.garbetec.assistant.knowledge.store.DatasetEntity;

public final class DatasetUpdateTask implements Runnable {
    public final int kind;
    public final Object data;
    public final long datasetId;
    public final Object function;

    public DatasetUpdateTask(Object contextObj, long j, Object fn, int type) {
        this.kind = type;
        this.data = contextObj;
        this.datasetId = j;
        this.function = fn;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DatasetRepository repo = (DatasetRepository) this.data;
                kotlin.jvm.functions.Function1 block = (kotlin.jvm.functions.Function1) this.function;
                DatasetEntity ds = (DatasetEntity) repo.datasetBox.get(this.datasetId);
                // An unknown id skips both the block and the write.
                if (ds != null) {
                    block.invoke(ds);
                    repo.datasetBox.put(ds);
                }
                break;
            default:
                Transfer transfer = (Transfer) this.data;
                String message = (String) this.function;
                TransferProgress progress = transfer.progress;
                TransferCall current = progress.current;
                // A transfer with no current call still gets the message. Only a current call
                // whose cancelled flag is set suppresses it.
                if (current == null || !current.cancelled.get()) {
                    ((ProgressListener) progress.listenerHolder.value).onMessage(this.datasetId, message);
                }
                break;
        }
    }
}
