/*
 * Stand-in for the node entry type (library not known here) whose vector
 * app.callbacks2.DelegatingCallbacks's variant 12 builds. Only the type.
 */
package nodes

class NodeEntry
