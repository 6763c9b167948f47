/*
 * The application's objects, built in plain code: each one is created on its first use and then
 * shared, and the providers hand them to GarbetecApp and to the view models. An activity's retained
 * component is made from it.
 */
package main

import android.content.Context
import app.knowledge.DatasetRepository
import app.knowledge.DocumentImporter
import app.knowledge.DocumentIngestScheduler
import app.knowledge.DocumentPipeline
import app.knowledge.ImageStore
import app.gemini.FirstNameProvider
import app.gemini.HttpClientHolder
import app.license.LicenseCache
import app.license.LicenseManager
import app.license.LicenseManager2
import app.memory.ImageEmbeddingManager
import app.search.HybridSearch
import app.search.ImageSearch
import app.search.StoreHolder
import app.update2.UpdateChecker
import app.voice.VoiceSession
import app.prompt.AssistantContext
import app.prompt.PromptBuilder
import app.prompt.PromptRepository
import app.settings2.SecureApiKeyStore
import app.settings2.SettingsStore
import embedding.Embedder
import embedding.Embedder2
import ingest.DatasetFormatter
import ingest.DocumentIndexer
import ingest.TextExtractor
import javax.inject.Provider
import summarizer.GeminiSummarizer
import telemetry.Telemetry
import yb.Identity
import ingest.DocumentImporter as DocumentSources

/**
 * Besides holding the objects, it builds each activity's retained component. Every lazy below uses
 * Kotlin's default synchronized mode, so when two threads ask at once, the object is still built
 * only once.
 */
class SingletonComponent(private val context: Context) : NandiAppInjector, hc.RetainedComponentBuilderEntryPoint {
    /**
     * One store is passed to the embedder, the formatter, the summarizer, the voice session and
     * several providers, so all of them read the key through the same instance.
     */
    private val apiKeyStore by lazy { SecureApiKeyStore(context) }
    private val identity by lazy { Identity(context) }
    private val datasetRepository by lazy { DatasetRepository(context) }
    private val imageStore by lazy { ImageStore(context) }
    private val promptRepository by lazy { PromptRepository(context) }
    private val settingsStore by lazy { SettingsStore(context) }
    private val telemetry by lazy { Telemetry(context) }
    /**
     * The embedder is shared by the indexer, the importer, both searches and the image manager.
     * Whichever of them is built first causes the embedder to be built.
     */
    private val embedder by lazy { Embedder(apiKeyStore, identity) }
    /**
     * The DocumentIndexer, TextExtractor, DatasetFormatter and GeminiSummarizer are made only here
     * and are not shared. Reading this lazy pulls in the repository, the embedder, the key store
     * and the identity as needed.
     */
    private val documentPipeline by lazy {
        DocumentPipeline(
            datasetRepository,
            DocumentIndexer(TextExtractor(), embedder, DatasetFormatter(apiKeyStore, identity)),
            GeminiSummarizer(apiKeyStore, identity),
        )
    }
    private val documentImporter by lazy {
        // The importer gets its own DocumentSources and DocumentIngestScheduler, but shares the
        // repository and the embedder.
        DocumentImporter(datasetRepository, DocumentSources(context), DocumentIngestScheduler(context), embedder)
    }
    private val promptBuilder by lazy { PromptBuilder(datasetRepository, promptRepository, imageStore) }
    /**
     * Building this first builds promptBuilder, because the same PromptBuilder instance is passed
     * in.
     */
    private val assistantContext by lazy {
        AssistantContext(datasetRepository, imageStore, promptBuilder, promptRepository, null)
    }

    private val voiceSession by lazy {
        // HybridSearch, its StoreHolder and ImageSearch exist only inside this one voice session.
        VoiceSession(
            context, apiKeyStore, settingsStore, promptBuilder,
            HybridSearch(datasetRepository, StoreHolder(datasetRepository), embedder, settingsStore),
            ImageSearch(imageStore, embedder, settingsStore), identity,
        )
    }
    /**
     * LicenseManager2 is built over a LicenseManager and a LicenseCache that nothing else
     * receives.
     */
    private val licenseManager by lazy { LicenseManager2(LicenseManager(context), LicenseCache(context)) }
    private val updateChecker by lazy { UpdateChecker(context) }
    private val imageEmbeddingManager by lazy { ImageEmbeddingManager(context, imageStore, embedder) }

    /** What IngestWorkerFactory hands each IngestWorker. */
    val workerFactoryDependency: Provider<DocumentPipeline> = Provider { documentPipeline }
    /**
     * A Provider only defers building its object: each get() returns the one instance its lazy
     * holds, so ViewModelComponent's calls share these objects.
     */
    val documentImporterProvider: Provider<DocumentImporter> = Provider { documentImporter }
    val assistantContextProvider: Provider<AssistantContext> = Provider { assistantContext }
    val settingsStoreProvider: Provider<SettingsStore> = Provider { settingsStore }
    val telemetryProvider: Provider<Telemetry> = Provider { telemetry }
    val voiceSessionProvider: Provider<VoiceSession> = Provider { voiceSession }
    val secureApiKeyStoreProvider: Provider<SecureApiKeyStore> = Provider { apiKeyStore }
    /**
     * Unlike most providers here, each get() makes a new Embedder2. It is still built over the
     * shared key store and HttpClientHolder's client.
     */
    val embedderProvider: Provider<Embedder2> = Provider { Embedder2(apiKeyStore, HttpClientHolder.getHttpClient()) }
    val licenseManagerProvider: Provider<LicenseManager2> = Provider { licenseManager }
    val updateCheckerProvider: Provider<UpdateChecker> = Provider { updateChecker }
    /**
     * Each get() makes a new FirstNameProvider, built over the shared key store and identity.
     */
    val firstNameProviderProvider: Provider<FirstNameProvider> = Provider { FirstNameProvider(apiKeyStore, identity) }
    val promptRepositoryProvider: Provider<PromptRepository> = Provider { promptRepository }
    val promptBuilderProvider: Provider<PromptBuilder> = Provider { promptBuilder }
    val documentStoreProvider: Provider<DatasetRepository> = Provider { datasetRepository }
    val imageEmbeddingManagerProvider: Provider<ImageEmbeddingManager> = Provider { imageEmbeddingManager }

    /**
     * Every retained component is built over this same instance, so activities rebuilt after a
     * configuration change still reach the same application objects.
     */
    override fun retainedComponent(holder: cb.o_2): Any = RetainedComponent(this, holder)
}
