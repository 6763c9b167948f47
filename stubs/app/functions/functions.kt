/* Kotlin's Function0 under the name app.dispatch2.TaggedAdapter casts to (served, joined as app.flow names it). */
package app.functions

typealias Callback2 = () -> Any?
