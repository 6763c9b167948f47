/*
 * Reads one dataset and its chunks, in chunkIndex order, from DatasetRepository and returns them in the
 * shape that mode selects; the caller casts the Any? result.
 */
package app.knowledge

// mode 0 builds the prompt section of a dataset, any other mode returns its title with its chunk records.
internal class DatasetPromptLoader(private val store: DatasetRepository, private val id: Long, private val mode: Int) {
    fun run(): Any? {
        return when (mode) {
            0 -> {
                // Returns null when no dataset has this id.
                val dataset = DatasetRepository.toInfo(store.datasetBox.get(id) ?: return null)
                val blocks = store.listChunks(id).map { chunk ->
                    val heading = chunk.heading?.takeIf(String::isNotBlank) ?: return@map Block(chunk.ordinal, chunk.text)
                    Block(chunk.ordinal, "# $heading | ${chunk.text}")
                }
                Section(dataset.title, ArrayList(blocks))
            }
            else -> {
                val dataset = store.datasetBox.get(id)?.let { entity -> DatasetRepository.toInfo(entity) }
                // A missing dataset still yields its chunks, paired with an empty title.
                Pair(dataset?.title ?: "", store.listChunks(id))
            }
        }
    }
}
