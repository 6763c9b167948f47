/* The request listener app.dispatch2.TaggedAdapter's url constructor takes: http's (joined; that library is not served). */
package app.events

typealias RequestListener = http.RequestListener
