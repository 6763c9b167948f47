/*
 * Value type naming a picture attachment by a numeric id, equal only to another PictureId with the
 * same id. toString gives forms such as Picture(id=42).
 */
package app.setup;

public final class PictureId implements AttachmentId {
    public final long id;

    public PictureId(long id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PictureId)) return false;
        PictureId other = (PictureId) obj;
        return this.id == other.id;
    }

    @Override
    public final int hashCode() {
        // Matches equals, so equal ids give equal Long.hashCode results.
        return Long.hashCode(this.id);
    }

    @Override
    public final String toString() {
        return "Picture(id=" + this.id + ")";
    }
}
