/*
 * Stand-in for Firestore's DocumentViewChange.Type under the name app.core2.CryptoParamsBuilder
 * records (Firestore is not served).
 */
package view

enum class DocChange { REMOVED, ADDED, MODIFIED, METADATA }
