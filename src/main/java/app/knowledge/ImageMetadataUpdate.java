/*
 * Runnable that overwrites the title, description, embedding model and embedding of one stored
 * image. The entity comes from imageBox.get and is put back only after all four
 * setters run.
 */
package app.knowledge;

import com.garbetec.assistant.knowledge.store.ImageEntity;

public final class ImageMetadataUpdate implements Runnable {
    public final ImageStore repository;
    public final long imageId;
    public final String title;
    public final String description;
    public final String embeddingModel;
    public final float[] embedding;

    public ImageMetadataUpdate(ImageStore imageStore, long id, String title2, String description2, String embeddingModel2, float[] embedding2) {
        this.repository = imageStore;
        this.imageId = id;
        this.title = title2;
        this.description = description2;
        this.embeddingModel = embeddingModel2;
        // The array is stored here by reference, not copied.
        this.embedding = embedding2;
    }

    @Override
    public final void run() {
        ImageStore imageStore = this.repository;
        ImageEntity entity = (ImageEntity) imageStore.imageBox.get(this.imageId);
        // A missing entity makes run a no-op, so nothing is created for an unknown id.
        if (entity == null) {
            return;
        }
        entity.setTitle(this.title);
        entity.setDescription(this.description);
        entity.setEmbeddingModel(this.embeddingModel);
        entity.setEmbedding(this.embedding);
        imageStore.imageBox.put(entity);
    }
}
