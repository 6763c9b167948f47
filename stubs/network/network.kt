/*
 * Stand-in for Firebase Auth's request configuration under the name app.core2.CryptoParamsBuilder
 * passes on (Firebase is not served). Plain.
 */
package network

class ClientConfig
