/*
 * Stand-in for sessions.Subscriber, Firebase Sessions' session subscriber (Firebase is not served);
 * app.session2.Dependency only names it.
 */
package sessions

interface Subscriber
