/*
 * Stand-in for the Firestore client a pipeline belongs to under its shrunk name (f9.a_2), as
 * StageChain takes it (Firestore is not served); StageChain reads nothing from it.
 */
package f9

class a_2
