/*
 * Value type naming an attachment by a numeric id. Two instances are equal exactly when both are
 * DocumentId with the same id, and the hash follows the id.
 */
package app.setup;

public final class DocumentId implements AttachmentId {
    public final long id;

    public DocumentId(long id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // A PictureId with the same id is never equal, because the type check fails first.
        if (!(o instanceof DocumentId)) return false;
        DocumentId otherId = (DocumentId) o;
        return id == otherId.id;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(id);
    }

    @Override
    public final String toString() {
        return "Document(id=" + id + ")";
    }
}
