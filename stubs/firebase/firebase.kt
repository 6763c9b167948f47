/* Stand-in for FirebaseApp under the name MultiHolder uses; Firebase is not served: plain. */
package firebase

class AppInstance
