/*
 * Stand-in for Firestore's TargetData under the name app.core2.CryptoParamsBuilder looks up
 * (Firestore is not served). Plain.
 */
package target

class TargetInfo
