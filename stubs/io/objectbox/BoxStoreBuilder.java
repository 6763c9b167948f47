/*
 * Stand-in for ObjectBox's BoxStoreBuilder, because ObjectBox's native library is not served for Arm.
 * Builds the in-memory BoxStore for the model and entities MyObjectBox gives it; the directory
 * (files/objectbox/<name>, as ObjectBox names it) only identifies the open store.
 */
package io.objectbox;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BoxStoreBuilder {
    private final ModelBuilder model;
    private final List<EntityInfo<?>> entities = new ArrayList<>();
    private Context context;
    private String name = "objectbox";

    public BoxStoreBuilder(ModelBuilder model) {
        this.model = model;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entities.add(entityInfo);
    }

    public BoxStoreBuilder androidContext(Context context) {
        this.context = context;
        return this;
    }

    public BoxStoreBuilder name(String name) {
        this.name = name;
        return this;
    }

    public BoxStore build() {
        if (context == null) throw new IllegalStateException("androidContext is required");
        File directory = new File(new File(context.getFilesDir(), "objectbox"), name);
        try {
            return new BoxStore(directory.getCanonicalPath(), model, entities);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot resolve " + directory, e);
        }
    }
}
