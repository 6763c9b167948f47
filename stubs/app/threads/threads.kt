/*
 * Stand-in for Firebase common's thread checks under the name DispatchingFunction kinds 19, 20 and
 * its default branch cast their receiver to (Firebase is not served). The checks themselves are in
 * DispatchingFunction; the receiver carries nothing.
 */
package app.threads

class ThreadChecker
