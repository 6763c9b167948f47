/*
 * Stand-in for ka.c_2, the shrunk Firebase common library-version registrar (not served here): it
 * holds the set of registered library versions, b, that app.dispatch2.LibraryVersionSet reads.
 */
package ka

class c_2 {
    @JvmField val b: java.util.HashSet<Any?> = java.util.HashSet()
}
