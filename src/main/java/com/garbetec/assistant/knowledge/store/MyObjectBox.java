/*
 * Builds the ObjectBox store of the app's five entities, as the generated MyObjectBox does: the
 * model (entity and property ids as the *EntityMeta classes number them, an HNSW cosine index of
 * 768 dimensions on both embedding vectors) and the entities' meta classes.
 */
package com.garbetec.assistant.knowledge.store;

import app.knowledge.ChunkEntityMeta;
import app.knowledge.DatasetEntityMeta;
import app.knowledge.ImageEntityMeta;
import app.knowledge.PromptStateEntityMeta;
import app.knowledge.PromptVersionEntityMeta;
import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.ModelBuilder.EntityBuilder;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.HnswDistanceType;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

public class MyObjectBox {

    /**
     * The store builder gets the serialized model and also the meta instance of each entity. The
     * caller finishes configuring the returned builder and builds the store from it. The entities
     * registered here must be the same ones that getModel describes.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(ChunkEntityMeta.INSTANCE);
        builder.entity(DatasetEntityMeta.INSTANCE);
        builder.entity(PromptStateEntityMeta.INSTANCE);
        builder.entity(PromptVersionEntityMeta.INSTANCE);
        builder.entity(ImageEntityMeta.INSTANCE);
        return builder;
    }

    /**
     * This serializes the whole model to bytes for BoxStoreBuilder. Each builder() call builds the
     * model afresh.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The last entity id and its uid are the same as ImageEntity's id 5 and uid below.
        // Likewise, the last index id equals the image embedding's index id 2 and uid. These pairs
        // must name the highest ids actually in use.
        modelBuilder.lastEntityId(5, 4419201783364562305L);
        modelBuilder.lastIndexId(2, 7291045553870160412L);
        // No entity declares a relation, so the last relation id is 0.
        modelBuilder.lastRelationId(0, 0L);

        // The entities are added in the order of their ids, 1 through 5.
        buildEntityChunkEntity(modelBuilder);
        buildEntityDatasetEntity(modelBuilder);
        buildEntityPromptStateEntity(modelBuilder);
        buildEntityPromptVersionEntity(modelBuilder);
        buildEntityImageEntity(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityChunkEntity(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("ChunkEntity");
        // The last property id and uid repeat those of the embedding property, which has the
        // highest id here, 8.
        entityBuilder.id(1, 2390718542893107421L).lastPropertyId(8, 8016432915530284187L);
        // With this flag the store creates objects through a no-argument constructor and then sets
        // their properties. Kotlin gives a data class whose parameters all have defaults such a
        // constructor, as PromptStateEntity and PromptVersionEntity show.
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        // This is the object id. ChunkEntityCursor.put passes the entity's id and writes the
        // returned id back into it.
        entityBuilder.property("id", PropertyType.Long).id(1, 5541207193391582633L).flags(PropertyFlags.ID);
        // NOT_NULL matches a primitive field that always has a value, and the cursor writes it
        // under id 2 with no null check.
        entityBuilder.property("datasetId", PropertyType.Long).id(2, 1470238451123917865L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("chunkIndex", PropertyType.Int).id(3, 6390419277651201132L).flags(PropertyFlags.NOT_NULL);
        // A nullable string: when heading is null, the cursor passes id 0 and the property stays
        // unset.
        entityBuilder.property("heading", PropertyType.String).id(4, 3184409918352067244L);
        // NON_PRIMITIVE_TYPE marks a boxed Integer that may be null. ChunkEntityCursor writes the
        // page only when it is non-null, and otherwise passes id 0 with the value 0.
        entityBuilder.property("page", PropertyType.Int).id(5, 9046713329846015512L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("text", PropertyType.String).id(6, 2771630975312408690L);
        entityBuilder.property("embeddingModel", PropertyType.String).id(7, 4867320196123378201L);
        // The float vector gets an HNSW index declared for 768 dimensions with cosine distance.
        // The null arguments leave the other HNSW parameters unset.
        entityBuilder.property("embedding", PropertyType.FloatVector).id(8, 8016432915530284187L)
                .flags(PropertyFlags.INDEXED).indexId(1, 3346150962250338514L)
                .hnswParams(768, null, null, null, HnswDistanceType.Cosine, null, null);
        // entityDone closes this entity before getModel starts the next one.
        entityBuilder.entityDone();
    }

    private static void buildEntityDatasetEntity(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("DatasetEntity");
        // The last property id 19 and its uid repeat those of attempts, the highest property id of
        // this entity.
        entityBuilder.id(2, 6125370389116820997L).lastPropertyId(19, 1928741603387162870L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 7712091836521450871L).flags(PropertyFlags.ID);
        entityBuilder.property("sha256", PropertyType.String).id(2, 2604410735729481046L);
        entityBuilder.property("title", PropertyType.String).id(3, 5019877311960243458L);
        entityBuilder.property("fileName", PropertyType.String).id(4, 8493120276654012203L);
        entityBuilder.property("type", PropertyType.String).id(5, 1141978305260837725L);
        entityBuilder.property("sizeBytes", PropertyType.Long).id(6, 6659031817430126098L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("pageCount", PropertyType.Int).id(7, 3920114750371849933L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("ocrPages", PropertyType.Int).id(8, 7248816409145063261L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("chunkCount", PropertyType.Int).id(9, 4470921336172560817L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("status", PropertyType.String).id(10, 2231509940137795264L);
        entityBuilder.property("statusDetail", PropertyType.String).id(11, 8812306521790456412L);
        // progress is a non-null Float, and DatasetEntityCursor writes it through the float slot.
        entityBuilder.property("progress", PropertyType.Float).id(12, 5388014097416670320L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("error", PropertyType.String).id(13, 3067735542268120191L);
        entityBuilder.property("summary", PropertyType.String).id(14, 6944201358119874316L);
        // The Bool is stored as 1 or 0, and DatasetEntityCursor converts enabled that way before
        // its final call.
        entityBuilder.property("enabled", PropertyType.Bool).id(16, 1590376224058913374L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("embeddingModel", PropertyType.String).id(17, 7825461039982310455L);
        entityBuilder.property("createdAt", PropertyType.Long).id(18, 4301278813557906214L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("attempts", PropertyType.Int).id(19, 1928741603387162870L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }

    private static void buildEntityPromptStateEntity(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("PromptStateEntity");
        // The last property id 5 and its uid repeat those of updatedAt.
        entityBuilder.id(3, 8904412075136284509L).lastPropertyId(5, 2647208819304511832L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        // PromptStateEntityCursor writes this entity in a single call that carries both
        // PUT_FLAG_FIRST and PUT_FLAG_COMPLETE.
        entityBuilder.property("id", PropertyType.Long).id(1, 6035981247761093410L).flags(PropertyFlags.ID);
        // Both of these strings are nullable in the entity. The cursor passes id 0 for whichever
        // one is null.
        entityBuilder.property("personaOverride", PropertyType.String).id(2, 3579016624410857211L);
        entityBuilder.property("currentHash", PropertyType.String).id(3, 7183392004715523628L);
        entityBuilder.property("version", PropertyType.Int).id(4, 1265530447908237761L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("updatedAt", PropertyType.Long).id(5, 2647208819304511832L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }

    private static void buildEntityPromptVersionEntity(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("PromptVersionEntity");
        // The last property id 5 and its uid repeat those of createdAt.
        entityBuilder.id(4, 5760192386624410283L).lastPropertyId(5, 8352107711628044953L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 4128660579130271524L).flags(PropertyFlags.ID);
        entityBuilder.property("version", PropertyType.Int).id(2, 6916327407725509172L).flags(PropertyFlags.NOT_NULL);
        // text and reason default to an empty string in the entity, and the cursor writes them
        // with no null check.
        entityBuilder.property("text", PropertyType.String).id(3, 2084557103619378610L);
        entityBuilder.property("reason", PropertyType.String).id(4, 7563120094482617327L);
        entityBuilder.property("createdAt", PropertyType.Long).id(5, 8352107711628044953L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }

    private static void buildEntityImageEntity(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("ImageEntity");
        // The id 5 and its uid are the same pair that getModel gives to lastEntityId, so this
        // entity is the last one declared.
        entityBuilder.id(5, 4419201783364562305L).lastPropertyId(9, 3659147702311429875L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 8147302651938852219L).flags(PropertyFlags.ID);
        entityBuilder.property("sha256", PropertyType.String).id(2, 1726630419485539081L);
        entityBuilder.property("title", PropertyType.String).id(3, 5234019786302275164L);
        entityBuilder.property("description", PropertyType.String).id(4, 9105231674409916823L);
        entityBuilder.property("sizeBytes", PropertyType.Long).id(5, 2969371058122846547L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("enabled", PropertyType.Bool).id(6, 6481920037715428590L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("embeddingModel", PropertyType.String).id(7, 1357702486619032044L);
        entityBuilder.property("createdAt", PropertyType.Long).id(8, 7719630182536604412L).flags(PropertyFlags.NOT_NULL);
        // This index has id 2, the same pair as lastIndexId, and uses the same 768-dimension
        // cosine settings as the chunk embedding.
        entityBuilder.property("embedding", PropertyType.FloatVector).id(9, 3659147702311429875L)
                .flags(PropertyFlags.INDEXED).indexId(2, 7291045553870160412L)
                .hnswParams(768, null, null, null, HnswDistanceType.Cosine, null, null);
        entityBuilder.entityDone();
    }
}
