/* Stand-in for Firestore's SnapshotVersion (Firebase is not served): plain. */
package versioning

class Version
