/*
 * The document types the library takes, stored by name in DatasetEntity.type; label is the name
 * the library screen shows.
 */
package ingest

enum class DocumentFormat(val label: String) { PDF("PDF"), DOCX("Word"), TEXT("Text"), MARKDOWN("Markdown") }
