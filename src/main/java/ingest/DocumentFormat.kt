/*
 * The document types the library takes, stored by name in DatasetEntity.type.
 */
package ingest

enum class DocumentFormat { PDF, DOCX, TEXT, MARKDOWN }
