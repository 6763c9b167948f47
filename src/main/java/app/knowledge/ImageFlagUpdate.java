/*
 * Runnable that sets the enabled flag of one stored image. It gets the entity for imageId from
 * imageBox, changes the flag and puts the entity back.
 */
package app.knowledge;

import com.garbetec.assistant.knowledge.store.ImageEntity;

public final class ImageFlagUpdate implements Runnable {
    public final ImageStore repository;
    public final long imageId;
    public final boolean flag;

    public ImageFlagUpdate(ImageStore imageStore, long id, boolean enabled) {
        this.repository = imageStore;
        this.imageId = id;
        this.flag = enabled;
    }

    @Override
    public final void run() {
        ImageStore imageStore = this.repository;
        ImageEntity entity = (ImageEntity) imageStore.imageBox.get(this.imageId);
        // An id with no entity is silently ignored.
        if (entity == null) {
            return;
        }
        entity.setEnabled(this.flag);
        imageStore.imageBox.put(entity);
    }
}
