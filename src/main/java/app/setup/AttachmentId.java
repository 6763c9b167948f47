/*
 * What the voice screen has open over its pages: a library document (DocumentId) or a library
 * picture (PictureId), each named by its numeric id.
 */
package app.setup;

public interface AttachmentId {
}
