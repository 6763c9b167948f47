/*
 * The application's objects, built in plain code: each one is created on its first use and then
 * shared, and the providers hand them to GarbetecApp and to the view models.
 */
package main

import android.content.Context
import app.knowledge.DatasetRepository
import app.knowledge.DocumentImporter
import app.knowledge.DocumentIngestScheduler
import app.knowledge.DocumentPipeline
import app.knowledge.ImageStore
import app.prompt.AssistantContext
import app.prompt.PromptBuilder
import app.prompt.PromptRepository
import app.settings2.SecureApiKeyStore
import app.settings2.SettingsStore
import embedding.Embedder
import ingest.DatasetFormatter
import ingest.DocumentIndexer
import ingest.TextExtractor
import javax.inject.Provider
import summarizer.GeminiSummarizer
import telemetry.Telemetry
import yb.Identity
import ingest.DocumentImporter as DocumentSources

class SingletonComponent(private val context: Context) : NandiAppInjector {
    private val apiKeyStore by lazy { SecureApiKeyStore(context) }
    private val identity by lazy { Identity(context) }
    private val datasetRepository by lazy { DatasetRepository(context) }
    private val imageStore by lazy { ImageStore(context) }
    private val promptRepository by lazy { PromptRepository(context) }
    private val settingsStore by lazy { SettingsStore(context) }
    private val telemetry by lazy { Telemetry(context) }
    private val embedder by lazy { Embedder(apiKeyStore, identity) }
    private val documentPipeline by lazy {
        DocumentPipeline(
            datasetRepository,
            DocumentIndexer(TextExtractor(), embedder, DatasetFormatter(apiKeyStore, identity)),
            GeminiSummarizer(apiKeyStore, identity),
        )
    }
    private val documentImporter by lazy {
        DocumentImporter(datasetRepository, DocumentSources(context), DocumentIngestScheduler(context))
    }
    private val promptBuilder by lazy { PromptBuilder(datasetRepository, promptRepository, imageStore) }
    private val assistantContext by lazy {
        AssistantContext(datasetRepository, imageStore, promptBuilder, promptRepository, null)
    }

    /** What IngestWorkerFactory hands each IngestWorker. */
    val workerFactoryDependency: Provider<DocumentPipeline> = Provider { documentPipeline }
    val documentImporterProvider: Provider<DocumentImporter> = Provider { documentImporter }
    val assistantContextProvider: Provider<AssistantContext> = Provider { assistantContext }
    val settingsStoreProvider: Provider<SettingsStore> = Provider { settingsStore }
    val telemetryProvider: Provider<Telemetry> = Provider { telemetry }
}
