/* Stand-in for DataStore's data snapshot under the name MultiHolder (kind 0) uses: plain. */
package store

class Snapshot
