/*
 * Stand-in for Firestore's model paths and document under the names app.support.ParcelHelpers and
 * search.SearchFilter use (Firestore is not served): a resource path of "/"-separated segments, a
 * field path of "."-separated ones, each with its canonical string; a document is the document
 * model's MutableDocument, which app.query's stages order.
 */
package app.model

class ResourcePath(@JvmField val segments: List<String>) {
    fun canonicalString(): String = segments.joinToString("/")

    companion object {
        @JvmStatic fun fromString(path: String): ResourcePath = ResourcePath(path.split('/').filter { it.isNotEmpty() })
    }
}

class FieldPath(@JvmField val segments: List<String>) {
    fun canonicalString(): String = segments.joinToString(".")
}

typealias Document = com.google.firebase.firestore.model.MutableDocument
