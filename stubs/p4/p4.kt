/*
 * Stand-in for p4.c_2, the shrunk name of lifecycle-viewmodel's CreationExtras (served): points at
 * the real class.
 */
package p4

typealias c_2 = androidx.lifecycle.viewmodel.CreationExtras
