/*
 * One block of a document as the edit list holds it: the editor's Draft; saving hands on the ids in
 * list order.
 */
package app.documents.ui

typealias DocumentItem = Draft
