/* Stand-in for Firebase Auth's recaptcha config-fetch failure under the name app.dispatch2.TaggedAdapter tests for (Firebase is not served). */
package app.recaptcha

class ConfigFetchException(message: String?) : Exception(message)
