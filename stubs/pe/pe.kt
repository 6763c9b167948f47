/*
 * Stand-in for pe.a_2, a shrunk interface of a bundled library that is not identified here;
 * te.e_2 extends it and names it, nothing calls it. d_2 is kotlinx.serialization's
 * SerializationException, which SwitchedLambda throws.
 */
package pe

interface a_2

/** SerializationException (SwitchedLambda's name map: a JSON name claimed twice) */
class d_2(message: String) : IllegalArgumentException(message)
