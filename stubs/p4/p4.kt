/*
 * Stand-in for p4.c_2, the shrunk name of androidx.lifecycle's CreationExtras (served): the type
 * names the real class.
 */
package p4

typealias c_2 = androidx.lifecycle.viewmodel.CreationExtras
