/* Stand-in for a bundled library's request listener under the name app.dispatch2.TaggedAdapter's url constructor takes (not served): plain. */
package app.events

interface RequestListener
