/* Stand-in for Crashlytics' HTTP response under the name app.dispatch2.TaggedAdapter reads (Firebase is not served): code and body. */
package app.network

class HttpResult(@JvmField val code: Int, @JvmField val body: String)
