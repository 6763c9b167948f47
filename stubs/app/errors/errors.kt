/*
 * Stand-in for the exception shrunk code throws where no branch matched, under the readable name
 * app.support.ParcelHelpers uses: it is a8.b0_2 (its int tells the site apart).
 */
package app.errors

typealias UnreachableError = a8.b0_2
