/*
 * Callable with two modes chosen by kind. Kind 0 stores a chunked document for one dataset: it
 * replaces the dataset's chunks with entities built from the document, then marks the dataset
 * READY with fresh counts and cleared status fields. It returns TRUE, or FALSE if the id has no
 * dataset. Any other kind submits a progress-message task for the transfer to its background
 * executor and returns what submit returns.
 */
package app.knowledge;

import app.transfer.Transfer;
import com.garbetec.assistant.knowledge.store.ChunkEntity;
import com.garbetec.assistant.knowledge.store.DatasetEntity;
import ingest.ChunkedDocument;
import ingest.EmbeddedChunk;
import ingest.TextChunk;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class DatasetImportCallable implements Callable {
    public final int kind;
    public final Object data;
    public final long datasetId;
    public final Object payload;

    public DatasetImportCallable(Object contextObj, long j, Object obj, int type) {
        this.kind = type;
        this.data = contextObj;
        this.datasetId = j;
        this.payload = obj;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                DatasetRepository repo = (DatasetRepository) this.data;
                ChunkedDocument document = (ChunkedDocument) this.payload;
                io.objectbox.Box datasetStore = repo.datasetBox;
                long id = this.datasetId;
                DatasetEntity dataset = (DatasetEntity) datasetStore.get(id);
                Boolean result;
                if (dataset == null) {
                    result = Boolean.FALSE;
                } else {
                    // Old chunks are deleted before the new entities are stored, both under the
                    // same dataset id.
                    repo.deleteChunks(id);
                    io.objectbox.Box chunkStore = repo.chunkBox;
                    Iterable chunks = document.chunks;
                    ArrayList collection = new ArrayList<>(hd.n_2.g0(chunks, 10));
                    for (EmbeddedChunk embeddedChunk : (Iterable<EmbeddedChunk>) chunks) {
                        TextChunk chunk = embeddedChunk.chunk;
                        collection.add(new ChunkEntity(0L,
                            id,
                            chunk.index,
                            chunk.heading,
                            chunk.page,
                            chunk.text,
                            "gemini-embedding-2",
                            embeddedChunk.vector));
                    }
                    chunkStore.put(collection);
                    String str = document.title;
                    // When ce.h_2.L0 returns true for the document title, the dataset's file name
                    // becomes the title instead.
                    String str2 = ce.h_2.L0(str) ? dataset.getFileName() : str;
                    dataset.setTitle(str2);
                    dataset.setPageCount(document.count);
                    dataset.setOcrPages(0);
                    // chunkCount is document.chunks.size(), so it matches the number of entities
                    // created above.
                    dataset.setChunkCount(document.chunks.size());
                    dataset.setEmbeddingModel("gemini-embedding-2");
                    dataset.setStatus("READY");
                    // Attempts go back to 0, progress to 1.0, and statusDetail and error to null,
                    // so a READY dataset carries no attempt count, detail or error.
                    dataset.setAttempts(0);
                    dataset.setProgress(1.0f);
                    dataset.setStatusDetail(null);
                    dataset.setError(null);
                    datasetStore.put(dataset);
                    result = Boolean.TRUE;
                }
                return result;
            default:
                Transfer transfer = (Transfer) this.data;
                String message = (String) this.payload;
                // Kind 1 selects DatasetUpdateTask's message path, which skips delivery if the
                // transfer's current call is cancelled.
                return transfer.executors.background.submit(new DatasetUpdateTask(transfer, this.datasetId, message, 1));
        }
    }
}
