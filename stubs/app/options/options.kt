/* Stand-in for Play services' API options under the name app.dispatch2.TaggedAdapter's API constructor takes (not served): plain. */
package app.options

class OptionsHolder
