/*
 * Stand-in for app.session.DataCollectionStatus, Firebase Sessions' data-collection status (Firebase
 * is not served); app.session.SessionInfo only names it.
 */
package app.session

class DataCollectionStatus
