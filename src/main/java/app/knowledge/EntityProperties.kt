/*
 * The property names ObjectBox's generated Dataset_, ChunkEntity_, ImageEntity_ and
 * PromptVersionEntity_ classes give queries, taken from the columns of the *EntityMeta classes that
 * describe the same entities.
 */
@file:Suppress("UNCHECKED_CAST")

package app.knowledge

import com.garbetec.assistant.knowledge.store.ChunkEntity
import com.garbetec.assistant.knowledge.store.DatasetEntity
import com.garbetec.assistant.knowledge.store.ImageEntity
import com.garbetec.assistant.knowledge.store.PromptVersionEntity
import io.objectbox.Property

object Dataset_ {
    @JvmField val status = DatasetEntityMeta.statusColumn as Property<DatasetEntity>
    @JvmField val sha256 = DatasetEntityMeta.sha256Column as Property<DatasetEntity>
    // createdAt is numbered 18, and the numbering skips 15, so it sits at index 16.
    @JvmField val createdAt = DatasetEntityMeta.columns[16] as Property<DatasetEntity>
}

object ChunkEntity_ {
    @JvmField val datasetId = ChunkEntityMeta.datasetIdColumn as Property<ChunkEntity>
    @JvmField val chunkIndex = ChunkEntityMeta.chunkIndexColumn as Property<ChunkEntity>
    @JvmField val embedding = ChunkEntityMeta.embeddingColumn as Property<ChunkEntity>
}

object ImageEntity_ {
    @JvmField val id = ImageEntityMeta.idColumn as Property<ImageEntity>
    @JvmField val enabled = ImageEntityMeta.enabledColumn as Property<ImageEntity>
    @JvmField val embedding = ImageEntityMeta.embeddingColumn as Property<ImageEntity>
}

object PromptVersionEntity_ {
    @JvmField val version = PromptVersionEntityMeta.versionColumn as Property<PromptVersionEntity>
}
