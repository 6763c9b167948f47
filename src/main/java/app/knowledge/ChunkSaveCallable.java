/*
 * Callable that replaces the stored chunks of one dataset with entities built from embedded
 * chunks, then updates the dataset's title and chunk count. It returns TRUE, or FALSE when no
 * dataset exists for the id.
 */
package app.knowledge;

import com.garbetec.assistant.knowledge.store.ChunkEntity;
import com.garbetec.assistant.knowledge.store.DatasetEntity;
import ingest.EmbeddedChunk;
import ingest.TextChunk;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ChunkSaveCallable implements Callable {
    public final DatasetRepository repository;
    public final long datasetId;
    public final ArrayList chunks;
    public final String title;

    public ChunkSaveCallable(DatasetRepository repo, long id, ArrayList items, String str) {
        this.repository = repo;
        this.datasetId = id;
        this.chunks = items;
        this.title = str;
    }

    @Override
    public final Object call() {
        DatasetRepository repo = this.repository;
        final long id = this.datasetId;
        io.objectbox.Box datasetStore = repo.datasetBox;
        DatasetEntity dataset = (DatasetEntity) datasetStore.get(id);
        Boolean result;
        // With no dataset, nothing is deleted or written.
        if (dataset == null) {
            result = Boolean.FALSE;
        } else {
            // deleteChunks runs before any new entity is stored.
            repo.deleteChunks(id);
            io.objectbox.Box chunkStore = repo.chunkBox;
            final ArrayList embedded = this.chunks;
            // Capacity comes from hd.n_2.g0 with 10; one entity is added per input chunk.
            ArrayList arrayList = new ArrayList<>(hd.n_2.g0(embedded, 10));
            int size = embedded.size();
            for (int i = 0; i < size; i++) {
                // Each entity copies index, heading, page and text from the chunk and takes the
                // vector as its embedding. It also uses datasetId and a fixed model name.
                EmbeddedChunk embeddedChunk = (EmbeddedChunk) embedded.get(i);
                TextChunk chunk = embeddedChunk.chunk;
                arrayList.add(new ChunkEntity(0L,
                    id,
                    chunk.index,
                    chunk.heading,
                    chunk.page,
                    chunk.text,
                    "gemini-embedding-2",
                    embeddedChunk.vector));
            }
            chunkStore.put(arrayList);
            dataset.setTitle(this.title);
            // The count is the input size: three embedded chunks give chunkCount 3, and an empty
            // list stores no chunks and sets 0.
            dataset.setChunkCount(embedded.size());
            dataset.setEmbeddingModel("gemini-embedding-2");
            repo.datasetBox.put(dataset);
            result = Boolean.TRUE;
        }
        return result;
    }
}
