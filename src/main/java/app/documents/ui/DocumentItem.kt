/*
 * One block of a document as the edit list holds it; saving hands on the ids in list order.
 */
package app.documents.ui

class DocumentItem(val id: Long)
