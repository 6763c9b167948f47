/*
 * Callable that replaces the stored chunks of one dataset with entities built from embedded
 * chunks, then updates the dataset's title and chunk count. It returns TRUE, or FALSE when no
 * dataset exists for the id.
 */
package app.knowledge;

import com.garbetec.assistant.knowledge.store.ChunkEntity;
import com.garbetec.assistant.knowledge.store.DatasetEntity;
import ingest.EmbeddedChunk;
import ingest.TextChunk2;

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
        vc.a_2 datasetStore = repo.datasetBox;
        DatasetEntity dataset = (DatasetEntity) datasetStore.b(id);
        Boolean result;
        // With no dataset, nothing is deleted or written.
        if (dataset == null) {
            result = Boolean.FALSE;
        } else {
            // deleteChunks runs before any new entity is stored.
            repo.deleteChunks(id);
            vc.a_2 chunkStore = repo.chunkBox;
            final ArrayList embedded = this.chunks;
            // Capacity comes from hd.n_2.g0 with 10; one entity is added per input chunk.
            ArrayList arrayList = new ArrayList<>(hd.n_2.g0(embedded, 10));
            int size = embedded.size();
            for (int i = 0; i < size; i++) {
                // Each entity copies index, heading, page and text from the chunk and takes the
                // vector as its embedding. It also uses datasetId and a fixed model name.
                EmbeddedChunk embeddedChunk = (EmbeddedChunk) embedded.get(i);
                TextChunk2 chunk = embeddedChunk.chunk;
                // the trailing mask 1 lets the id take its default value
                arrayList.add(new ChunkEntity(0L,
                    id,
                    chunk.index,
                    chunk.heading,
                    chunk.page,
                    chunk.text,
                    "gemini-embedding-2",
                    embeddedChunk.vector,
                    1, null));
            }
            chunkStore.h(arrayList);
            dataset.setTitle(this.title);
            // The count is the input size: three embedded chunks give chunkCount 3, and an empty
            // list stores no chunks and sets 0.
            dataset.setChunkCount(embedded.size());
            dataset.useDefaultEmbeddingModel();
            repo.datasetBox.g(dataset);
            result = Boolean.TRUE;
        }
        return result;
    }
}
