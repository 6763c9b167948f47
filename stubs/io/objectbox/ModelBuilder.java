/*
 * Stand-in for ObjectBox's ModelBuilder, because ObjectBox's native library is not served for Arm.
 * Of MyObjectBox's model the in-memory store needs the HNSW distance type of each vector property;
 * the ids, uids and flags name the schema inside ObjectBox's database files, which an in-memory store
 * does not have, so they are taken and not kept.
 */
package io.objectbox;

import java.util.HashMap;
import java.util.Map;

public class ModelBuilder {
    private final Map<String, Short> hnswDistanceTypes = new HashMap<>();

    public ModelBuilder lastEntityId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        return this;
    }

    public EntityBuilder entity(String name) {
        return new EntityBuilder(name);
    }

    public ModelBuilder build() {
        return this;
    }

    /** The distance type of entity.property's HNSW index, or null when it has none. */
    Short hnswDistanceType(String entity, String property) {
        return hnswDistanceTypes.get(entity + "." + property);
    }

    public class EntityBuilder {
        private final String name;

        EntityBuilder(String name) {
            this.name = name;
        }

        public EntityBuilder id(int id, long uid) {
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            return this;
        }

        public EntityBuilder flags(int flags) {
            return this;
        }

        public PropertyBuilder property(String name, short type) {
            return new PropertyBuilder(this.name + "." + name);
        }

        public ModelBuilder entityDone() {
            return ModelBuilder.this;
        }
    }

    public class PropertyBuilder {
        private final String key;

        PropertyBuilder(String key) {
            this.key = key;
        }

        public PropertyBuilder id(int id, long uid) {
            return this;
        }

        public PropertyBuilder flags(int flags) {
            return this;
        }

        public PropertyBuilder indexId(int id, long uid) {
            return this;
        }

        public PropertyBuilder hnswParams(long dimensions, Long neighborsPerNode, Long indexingSearchCount, Integer flags,
                                          Short distanceType, Float reparationBacklinkProbability, Long vectorCacheHintSizeKb) {
            hnswDistanceTypes.put(key, distanceType);
            return this;
        }
    }
}
