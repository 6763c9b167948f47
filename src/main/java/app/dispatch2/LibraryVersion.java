/*
 * Immutable pair of a library name and a version string. Equality, hashing and the text form all
 * use both fields, so equal pairs collapse to one element in a set.
 */
package app.dispatch2;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    /**
     * Only version is checked. A null version throws NullPointerException before any field is set,
     * while libraryName is stored as given.
     */
    public LibraryVersion(String libraryName, String version) {
        if (version != null) {
            this.libraryName = libraryName;
            this.version = version;
        } else {
            throw new NullPointerException("Null version");
        }
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryVersion) {
            LibraryVersion libraryVersion = (LibraryVersion) obj;
            if (this.libraryName.equals(libraryVersion.libraryName) && this.version.equals(libraryVersion.version)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    public String toString() {
        // For name core and version 1.2 this yields LibraryVersion{libraryName=core, version=1.2}.
        return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
    }
}
