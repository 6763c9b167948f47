/*
 * Stand-in for Firebase components' DependencyException under the name app.core2.CryptoParamsBuilder
 * throws (Firebase is not served). Plain.
 */
package deps

class DependencyError(message: String, code: Int) : IllegalArgumentException(message)
