/*
 * Stand-in for pe.a_2, a shrunk interface of a bundled library that is not identified here;
 * te.e_2 extends it and names it, nothing calls it.
 */
package pe

interface a_2
